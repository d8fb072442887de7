/*
 * Describes an offer order for a subscriber number on a network and service, with an int
 * OfferType.
 */
package com.valrodex.payment.entities;

public class OfferOrder {

    public long AccountID;
    public long ServiceID, NetworkID;
    public String SubscriberNo;
    public String Channel, Note, SimType;
    public int OfferType;

}
