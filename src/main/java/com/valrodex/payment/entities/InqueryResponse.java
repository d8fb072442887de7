/*
 * Returns success, message, balance, line type, detail and offers; Offers reuses the Offer type
 * nested in PaymentResponse.
 */
package com.valrodex.payment.entities;

import java.util.List;

public class InqueryResponse {
    public boolean Success;
    public String Message;
    public String Balance;
    public String LineType;
    public String SubDetail;
    public List<com.valrodex.payment.entities.PaymentResponse.Offer> Offers;
}
