package com.valrodex.payment.entities;

/**
 * Carries a top-up order: account, service and faction IDs, subscriber number, amount, channel,
 * note, image name and description.
 */
public class TopupOrder {
   public long AccountID;
   public long ServiceID;
   public String SubscriberNumber;
   public double Amount;
   public String Channel;
   public String Note;
    public long FactionID;
   public String ImageName;
   public String Description;
}
