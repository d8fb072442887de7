/*
 * Holds a client's profile, card details and login data, with Channel defaulting to "mobile".
 */
package com.valrodex.payment.entities;

public class Client {
    public String Channel = "mobile";
    public byte[] CardImage;
    public String Device;
    public String CardIssuerDate;
    public String CardIssuerPlace;
    public String CardNumber;
    public String Address, Name;
    public String Email;
    public String CardType;
    public long ID;
    public String ContactNumber;
    public String Username, Password;
    public String PhoneNumber;
    public String ShopName;
    public long AgentID;
    public int Type;

    /**
     * Sets only these five fields and leaves the rest null or zero. The arguments run name, phone,
     * address, username, password, which differs from RegisterationInfo's order, and because all
     * are Strings a mix-up still compiles.
     */
    public Client(String name, String phoneNumber, String address, String username, String password) {
        Username = username;
        Password = password;
        Name = name;
        PhoneNumber = phoneNumber;
        Address = address;
    }
}
