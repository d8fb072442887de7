/*
 * Gives a report's PeriodType and its start and end dates as strings; BalanceSheetModel extends
 * it.
 */
package com.valrodex.payment.entities;

public class ReportModel {
    public int PeriodType;
    public String StartDate;
    public String EndDate;
}
