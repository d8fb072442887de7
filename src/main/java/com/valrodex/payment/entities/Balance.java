/*
 * Reports an Amount in one currency, with the currency name, voucher name and symbol.
 */
package com.valrodex.payment.entities;

public class Balance {

    public double Amount;
    public long CurrencyID;
    public String CurrencyName, VoucherName, CurrencySymbol;
}
