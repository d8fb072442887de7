/*
 * Carries a payment call's outcome, error, current balance, line details, subscriber offers and a
 * generic Result.
 */
package com.valrodex.payment.entities;

import java.util.List;

public class PaymentResponse {
    public boolean Success;
    public boolean UnAuthorized;
    public com.valrodex.payment.entities.Error Error;
    public double CurrentBalance;
    public String LineType;
    public String SubDetail;
    public List<Offer> SubscriberOffers;
    public Object Result;

    /**
     * Offer is a non-static inner class, so Java code that creates one needs an enclosing
     * PaymentResponse, as in response.new Offer().
     */
    public class Offer {
        public String ID;
        public String Name;
        public String StartDate;
        public String ExpireDate;
    }
}
