/*
 * Holds an identity card's number, type, issue place and issue date, plus two image byte arrays;
 * it implements Serializable, so it can go through Java object serialization.
 */
package com.valrodex.payment.entities;

import java.io.Serializable;

public class CardInfo implements Serializable {
    public String Number;
    public byte[] Image;
    public byte[] Image2;
    public String Type;
    public String IssuerPlace;
    public String IssuerDate;

    public CardInfo() {
    }

    /**
     * Returns the stored array itself, not a copy, so writing into the result changes this
     * object's Image; getImage2 and both setters share array references in the same way.
     */
    public byte[] getImage() {
        return Image;
    }

    public byte[] getImage2() {
        return Image2;
    }

    public String getIssuerDate() {
        return IssuerDate;
    }

    public String getIssuerPlace() {
        return IssuerPlace;
    }

    public String getNumber() {
        return Number;
    }

    public String getType() {
        return Type;
    }

    public void setImage(byte[] image) {
        Image = image;
    }

    public void setImage2(byte[] image2) {
        Image2 = image2;
    }

    public void setIssuerDate(String issuerDate) {
        IssuerDate = issuerDate;
    }

    public void setIssuerPlace(String issuerPlace) {
        IssuerPlace = issuerPlace;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setType(String type) {
        Type = type;
    }
}
