/*
 * Associates a Token and a Key with an account id.
 */
package com.valrodex.payment.entities;

public class FcmToken {
    public long AccountID;
    public String Key;
    public String Token;
}
