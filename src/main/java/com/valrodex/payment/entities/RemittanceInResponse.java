/*
 * Holds only a RemittanceNumber for an incoming remittance reply.
 */
package com.valrodex.payment.entities;

public class RemittanceInResponse {
    public long RemittanceNumber;
}
