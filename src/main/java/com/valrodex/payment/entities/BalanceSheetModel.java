/*
 * Adds currency, type, account and voucher filters to ReportModel's period type and date range;
 * VoucherID starts at 0.
 */
package com.valrodex.payment.entities;

public class BalanceSheetModel extends ReportModel {
    public long CurrencyID;
    public long Type;
    public long AccountID;
    public long VoucherID = 0;
}
