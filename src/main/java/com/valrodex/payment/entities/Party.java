/*
 * Describes a party by its id, account, number, name and contact details.
 */
package com.valrodex.payment.entities;

public class Party{

    public long ID;
    public long AccountID;
    public long Number;
    public String Name;
    public String PhoneNumber;
    public String Address;
    public String Email;
}
