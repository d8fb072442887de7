/*
 * Carries an SNO, an offer action and number, and a PayAndActivate flag, beside the int constants
 * Add, Renew, Remove and Query, valued 0 to 3.
 */
package com.valrodex.payment.entities;

public class OfferRequest {
    public static final int Add = 0;
    public static final int Renew = 1;
    public static final int Remove = 2;
    public static final int Query = 3;
    public String SNO;
    public int OfferAction;
    public int OfferNumber;
    public boolean PayAndActivate;
}
