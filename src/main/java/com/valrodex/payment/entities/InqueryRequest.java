/*
 * Carries an SNO string and a ServiceNumber for an inquiry request.
 */
package com.valrodex.payment.entities;

public class InqueryRequest {
    public String SNO;
    public long ServiceNumber;
}
