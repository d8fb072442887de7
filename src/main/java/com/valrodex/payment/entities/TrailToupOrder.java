package com.valrodex.payment.entities;

/**
 * Holds a top-up order with amount, exchange amount and percentage, plus mobile network ID,
 * channel and note.
 */
public class TrailToupOrder {
   public long AccountID;
   public long ServiceID;
   public String SubscriberNumber;
   public double Amount;
   public double ExchangeAmount;
   public double Percentage;
   public long MobileNetworkID;
   public String Channel;
   public String Note;
}
