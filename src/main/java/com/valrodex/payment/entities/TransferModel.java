/*
 * Extends ReportModel with type, account, external flag and currency filters.
 */
package com.valrodex.payment.entities;

public class TransferModel extends ReportModel {
    public int Type;
    public long AccountID;
    public boolean External;
    public long CurrencyID;
}
