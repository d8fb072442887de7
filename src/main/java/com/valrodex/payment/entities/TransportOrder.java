/*
 * Carries a transport booking: account, child flag, full name, source and target region IDs, date
 * with separate text time, note and contract number.
 */
package com.valrodex.payment.entities;

import java.util.Date;

public class TransportOrder {
    public long AccountID;
    public boolean IsChild;
    public String FullName;
    public String Channel;
    public long SourceRegionID;
    public long TargetRegionID;
    public Date Date;
    public String Time;
    public String Note;
    public String ContractNumber;
}
