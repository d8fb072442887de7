/*
 * Lists a client's profile fields and Status, without the login and card data that Client carries.
 */
package com.valrodex.payment.entities;

public class ClientModel{

    public long ID;
    public String Email;
    public String Name, Status;
    public String PhoneNumber;
    public String Address;
    public String ContactNumber;
    public String ShopName;
    public long AgentID;
    public int Type;
}
