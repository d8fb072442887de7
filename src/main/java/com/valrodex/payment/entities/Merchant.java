/*
 * Identifies a merchant by ID, Number and Name.
 */
package com.valrodex.payment.entities;

public class Merchant {
    public String Name;
    public long Number;
    public long ID;
}
