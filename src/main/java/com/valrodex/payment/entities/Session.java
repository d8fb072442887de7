/*
 * Holds a login session's status, type, claims, token, error message, balance, setting, party,
 * user and remittance point, with flags for the account's kind and a Success flag.
 */
package com.valrodex.payment.entities;

import com.valrodex.coredroid.entities.User;

public class Session {
    public int Status;
    public int Type;
    public String Claims;
    public String ID;
    public String CreateTime;
    public String AccessToken;
    public String ErrorMessage;
    public double CurrentBalance;
    public Setting Setting;
    public com.valrodex.payment.entities.Party Party;
    public boolean IsPerson;
    /**
     * User comes from the coredroid entities package, not from this one.
     */
    public User User;
    public boolean IsPrimary;
    public boolean IsPOR;
    public com.valrodex.payment.entities.RemittancePoint RemittancePoint;
    public double SlatingAmount;
    public boolean Success;

}
