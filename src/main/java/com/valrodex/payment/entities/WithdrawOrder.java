/*
 * Describes a withdrawal: service, client and agent IDs, amount with currency ID, channel, date
 * and note.
 */
package com.valrodex.payment.entities;

import java.util.Date;

public class WithdrawOrder {
    public long ServiceID;
    public long ClientID;
    public long AgentID;
    public double Amount;
    public long CurrencyID;
    public String Channel;
    public Date Date;
    public String Note;
}
