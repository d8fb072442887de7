/*
 * Carries an incoming remittance with its parties, regions, points, agent, account and number;
 * Channel defaults to 2.
 */
package com.valrodex.payment.entities;

public class RemittanceIn{

    public long ID;
    public long CurrencyID;
    public double Amount;
    public String Date;
    public String BeneficiaryName;
    public String SenderPhone, BeneficiaryPhone, SenderName;
    public String Note;
    public long DebitorAccountID;
    public long AgentID;
    public long SourceRegionID;
    public long TargetRegionID;
    public long SourcePointID;
    public long TargetPointID;
    public String Purpose;
    /**
     * A boxed Double that stays null unless set, unlike the primitive fields, which read 0.
     */
    public Double CenterCommission;
    public long RemittanceNumber;
    public int Channel = 2;

}
