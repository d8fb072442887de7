/*
 * Describes a deposit order: amount, currency, service, account, channel, image name and note.
 */
package com.valrodex.payment.entities;

public class DepositOrder {

    public long ServiceID, CurrencyID, AccountID;
    public double Amount;
    public String Channel, ImageName, Note;

}
