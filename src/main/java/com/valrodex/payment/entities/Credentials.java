/*
 * Carries login data, a device identifier, an activation code, VC and an ApiKey; the getters and
 * setters only read and assign the fields.
 */
package com.valrodex.payment.entities;

public class Credentials {
    public String UserName;
    public String Password;
    public String Identifier;
    /**
     * Starts at 2 unless setChannel changes it; MerchantPayment, RemittanceIn and RemittanceOut
     * use the same default for their int Channel.
     */
    public int Channel = 2;
    /**
     * ActivationCode and VC are primitive ints, so an unset value reads as 0, never null.
     */
    public int ActivationCode;
    public int VC;
    public String ApiKey;

    public int getActivationCode() {
        return ActivationCode;
    }

    public String getApiKey() {
        return ApiKey;
    }

    public int getChannel() {
        return Channel;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public String getPassword() {
        return Password;
    }

    public String getUserName() {
        return UserName;
    }

    public int getVC() {
        return VC;
    }

    public void setActivationCode(int activationCode) {
        ActivationCode = activationCode;
    }

    public void setApiKey(String apiKey) {
        ApiKey = apiKey;
    }

    public void setChannel(int channel) {
        Channel = channel;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * Assigns through this.VC because the parameter has the same name as the field.
     */
    public void setVC(int VC) {
        this.VC = VC;
    }
}
