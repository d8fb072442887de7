/*
 * Holds contact text and a set of boolean feature flags; each flag is false until assigned.
 */
package com.valrodex.payment.entities;

public class Setting {
    public String ContactInfo;
    public boolean TransOutReceiverInfo;
    public boolean TransOutReceiverCard;
    public boolean TransOutAmoutOptional;
    public boolean Gomala2Levels;
    public boolean SPOpenUnits;

    public boolean CheckServicesClaims;
}
