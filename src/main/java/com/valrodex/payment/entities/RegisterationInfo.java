/*
 * Collects registration data: client and shop names, contact, device, FCM token, api key, card
 * details, type and login.
 */
package com.valrodex.payment.entities;

public class RegisterationInfo {

    public String ClientName, Device;
    public String ShopName;
    public long ID;
    public String Address;
    public String ContactNumber;
    public String ApiKey;
    public String Channel;
    public String FcmToken;
    public String DeviceID;
    public byte[] CardImage;
    public String CardIssuerDate;
    public String CardIssuerPlace;
    public String CardNumber;
    public String CardType;
    public int Type;
    public String Email;
    public String Username, Password;
    public String PhoneNumber;

    /**
     * Sets six String fields in the order username, password, clientName, shopName, phoneNumber,
     * address, which differs from Client's constructor. The other fields stay null or zero, and
     * the class has no no-argument constructor.
     */
    public RegisterationInfo(String username, String password, String clientName, String shopName, String phoneNumber, String address) {
        Username = username;
        Password = password;
        ClientName = clientName;
        ShopName = shopName;
        PhoneNumber = phoneNumber;
        Address = address;
    }
}
