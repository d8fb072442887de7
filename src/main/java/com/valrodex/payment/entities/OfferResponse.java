/*
 * Reports success, a message and subscriber detail for an offer call.
 */
package com.valrodex.payment.entities;

public class OfferResponse {
    public boolean Success;
    public String Message;
    public String SubDetail;
}
