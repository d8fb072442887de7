/*
 * Identifies a remittance point by ID, region, name and int Type.
 */
package com.valrodex.payment.entities;

public class RemittancePoint {

    public long ID, RegionID;
    public String Name;
    public int Type;
}
