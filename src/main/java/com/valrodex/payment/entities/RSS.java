/*
 * Wraps one Feed string.
 */
package com.valrodex.payment.entities;

public class RSS {
    public String Feed;
}
