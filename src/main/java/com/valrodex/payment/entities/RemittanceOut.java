/*
 * Carries a remittance id and number, amount, beneficiary card, creditor account, point, region,
 * agent and note; Channel defaults to 2.
 */
package com.valrodex.payment.entities;

public class RemittanceOut {

    public long RemittanceID, RemittanceNumber;
    public long CurrencyID;
    public double Amount;
    public String BenficiaryCard;
    public long CreditorAccountID;
    public long RemittancePointID;
    public long RegionID;
    public String Note;
    public long AgentID;
    public int Channel = 2;

}
