/*
 * Holds a session id, access token and account number, and compares instances by the values of all
 * three fields.
 */
package com.valrodex.payment.entities;

import java.util.Objects;

public class ActiveUser {
    public String SessionId;
    public String AccessToken;
    public int AccountID;

    public String getAccessToken() {
        return AccessToken;
    }

    public int getAccountID() {
        return AccountID;
    }


    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public void setAccountID(int accountID) {
        AccountID = accountID;
    }

    /**
     * Two instances are equal only when both are exactly ActiveUser and SessionId, AccessToken and
     * AccountID all match; Objects.equals treats two null strings as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActiveUser activeUser = (ActiveUser) obj;
        return AccountID == activeUser.AccountID && Objects.equals(SessionId, activeUser.SessionId) && Objects.equals(AccessToken, activeUser.AccessToken);
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects share a hash; changing
     * any of them while the object sits in a HashSet or HashMap key leaves it filed under its old
     * hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(SessionId, AccessToken, AccountID);
    }


}
