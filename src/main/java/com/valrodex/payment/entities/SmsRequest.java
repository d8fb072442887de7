/*
 * Groups four public text fields for an SMS request; each starts as null.
 */
package com.valrodex.payment.entities;

public class SmsRequest {
    public String UN;
    public String PSS;
    public String SNO;
    public String MSG;
}
