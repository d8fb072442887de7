/*
 * Carries one SIM card order: account, service and network IDs, subscriber and SIM numbers,
 * customer identity and card details, and a contract number. Fields are public with no checks, so
 * dates stay null until set.
 */
package com.valrodex.payment.entities;

import java.util.Date;

public class SimCardOrder {
    public long AccountID;
    public long ServiceID;
    public long NetworkID;
    public String SubscriberNumber;
    public double Amount;
    public String Channel;
    public String Note;
    public String ActionType;
    public String SimNumber;
    public String SimType;
    public String CustomerName;
    public String CustomerAddress;
    public Date BirthDate;
    public String PersonalCardType;
    public String CardNumber;
    public String CardIssuePlace;
    public Date IssueDate;
    public Date ExpireDate;
    public long ContractNumber;
}
