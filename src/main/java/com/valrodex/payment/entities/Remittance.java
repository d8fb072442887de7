/*
 * Describes a remittance between a sender and a beneficiary, with regions, points, agent and debit
 * account; it implements Serializable for Java object serialization.
 */
package com.valrodex.payment.entities;

import java.io.Serializable;

public class Remittance implements Serializable {
    public long ID;
    public long RemittanceNumber;
    public long CurrencyID;
    public String CurrencyName;
    public double Amount;
    public String SenderName;
    public String Date;
    public String BeneficiaryName;
    public String SenderPhone, BeneficiaryPhone;
    public String Note;
    public long DebitorAccountID;
    public long AgentID;
    public long SourceRegionID;
    public long TargetRegionID;
    public long SourcePointID;
    public long TargetPointID;
    public String Purpose;
    /**
     * CenterCommission is a boxed Double, so it stays null when unset, unlike the primitive
     * fields, which default to 0.
     */
    public Double CenterCommission;

}
