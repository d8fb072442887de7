/*
 * Describes a loan order: account, service, currency, amount, channel and note.
 */
package com.valrodex.payment.entities;

public class LoanOrder {

    public long AccountID, ServiceID, CurrencyID;
    public double Amount;
    public String Channel, Note;
}
