/*
 * Describes moving an amount in one currency from a sender to a beneficiary, between a debit
 * account and a credit account.
 */
package com.valrodex.payment.entities;

public class ClientTransfer{

    public long CurrencyID;
    public long SenderID;
    public long BeneficiaryID;
    public double Amount;
    public String Note;
    public long DebitorAccountID;
    public long CreditorAccountID;
}
