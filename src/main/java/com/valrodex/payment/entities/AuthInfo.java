/*
 * Bundles login fields with an ApiKey, AccessToken and SessionID.
 */
package com.valrodex.payment.entities;

public class AuthInfo {

    public String UserName;
    public String Password;
    public String ApiKey;
    public String AccessToken;
    public String SessionID;
}
