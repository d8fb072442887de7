/*
 * Describes one payment for a subscriber line, with its offer details, amount, service, note and
 * account.
 */
package com.valrodex.payment.entities;

import com.valrodex.coredroid.entities.BaseEntity;

import java.util.Date;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;

/**
 * ProGuard's Keep annotations preserve this class and its member names as declared.
 */
@Keep
@KeepClassMemberNames
public class BagatPayment extends BaseEntity {
    public long Number;
    public String Channel;
    public String LineType;
    public String SubscriberNumber;
    public double Amount;
    public int OfferAction;
    public String OfferCode;
    public String OfferName;
    /**
     * Date is a java.util.Date here, whereas Order and Remittance keep their dates as Strings.
     */
    public Date Date;
    public long ServiceID;
    public String Note;
    public boolean HasLoan;
    public boolean IncludePay = false;
    public String SimType;
    public long AccountID;
}
