/*
 * Describes one top-up: faction, network, region, debitor account and service IDs, subscriber
 * number, amount, channel code, line type and date.
 */
package com.valrodex.payment.entities;

import java.util.Date;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

/**
 * ProGuard's Keep annotations exempt the class and its members from shrinking.
 */
@Keep
@KeepClassMembers
public class Topup {
    public long FactionID;
    public long NetworkID;
    public long RegionID;
    public long DebitorAccountID;
    public long ServiceID;
    public String SubscriberNumber;
    public double Amount;
    public String Note;
    public int Channel;
    public String LineType;
    public Date Date;
}
