/*
 * Describes a bank deposit: amount and currency, country and province, invoice, source and target
 * names, bank, channel, note, an exchange currency and the account.
 */
package com.valrodex.payment.entities;

public class BankDeposit {

    public double Amount;
    public long CurrencyID, CountryID, ProvinceID;
    public String InvoiceNo;
    public String SourceName;
    public String TargetName;
    public String Channel;
    public String Note;
    public String BankName;
    public long ExchangeCurrencyID;
    public long AccountID;
}
