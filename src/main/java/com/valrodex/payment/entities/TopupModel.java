/*
 * Extends ReportModel with top-up filters; Type, ProviderID and Status default to 0, and there is
 * no no-argument constructor.
 */
package com.valrodex.payment.entities;

public class TopupModel extends ReportModel{

    public long Type, ProviderID = 0, Status;
    public long AccountID, ServiceID;
    public String SNO;

    public TopupModel(long accountID,long serviceID) {
        AccountID = accountID;
        ServiceID = serviceID;
    }
}
