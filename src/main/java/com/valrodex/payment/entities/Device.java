/*
 * Links a device Number to an account id, with an Active flag.
 */
package com.valrodex.payment.entities;

public class Device {
    public long ID;
    public long AccountID;
    public String Number;
    public boolean Active;
}
