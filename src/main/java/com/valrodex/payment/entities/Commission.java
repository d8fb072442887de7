/*
 * Gives a commission amount with its currency id and currency name.
 */
package com.valrodex.payment.entities;

public class Commission {
    public long CurrencyID;
    public double Amount;
    public String CurrencyName;
}
