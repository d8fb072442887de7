/*
 * Records a cash deposit by a named depositor, in one currency through an agent, between a debit
 * account and a credit account.
 */
package com.valrodex.payment.entities;

public class CashDeposit {

    public long CurrencyID, AgentID, DebitorAccountID, CreditorAccountID;
    public double Amount;
    public String Depositor, Note;
}
