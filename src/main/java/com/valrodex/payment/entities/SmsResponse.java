/*
 * Reports an SMS outcome as a success flag plus MSG and SNO text.
 */
package com.valrodex.payment.entities;

public class SmsResponse {
    public boolean Success;
    public String MSG;
    public String SNO;
}
