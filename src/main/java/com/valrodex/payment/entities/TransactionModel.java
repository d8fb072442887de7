/*
 * Extends ReportModel with transaction filters for an account and service.
 */
package com.valrodex.payment.entities;

public class TransactionModel extends ReportModel{

    /**
     * Defaults to 0, as no constructor sets it.
     */
    public int Type;
    /**
     * Stays 0 unless the three-argument constructor supplies a user.
     */
    public long UserID = 0;
    public long AccountID, ServiceID;

    public TransactionModel(long accountID,long serviceID) {
        AccountID = accountID;
        ServiceID = serviceID;
    }

    public TransactionModel(long accountID,long serviceID,long userID) {
        AccountID = accountID;
        ServiceID = serviceID;
        UserID = userID;
    }
    
}
