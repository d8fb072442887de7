/*
 * Describes paying a merchant an amount against an invoice number from a debit account; Channel
 * defaults to 2.
 */
package com.valrodex.payment.entities;

import java.util.Date;

public class MerchantPayment {

    public long ServiceID, CurrencyID, DebitorAccountID, MerchantID, InvoiceNumber;
    public Date Date;
    public double Amount;
    public String Note;
    public int Channel = 2;

}
