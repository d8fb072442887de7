/*
 * Pairs a user name with its int UserID.
 */
package com.valrodex.payment.entities;

public class ClientUser {

    public String UserName;
    public int UserID;
}
