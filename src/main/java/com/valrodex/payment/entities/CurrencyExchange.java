/*
 * Describes an exchange of Amount from a source currency to a target currency, carrying
 * ExchangePrice, ExchangeAmount, a Note, a Type flag and the account.
 */
package com.valrodex.payment.entities;

public class CurrencyExchange {

    public long SourceCurrencyID;
    public long TargetCurrencyID;
    public double Amount;
    public double ExchangePrice;
    public double ExchangeAmount;
    public String Note;
    public boolean Type;
    public long AccountID;
}
