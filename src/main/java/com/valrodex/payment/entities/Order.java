/*
 * Holds one order's number, state, date, service, currency, amounts and reject reason; each getter
 * returns its field and each setter assigns it, with no checks.
 */
package com.valrodex.payment.entities;

public class Order {
    public long ID;
    public long Number;
    public String State;
    /**
     * Date is a String, not java.util.Date, so it is stored and returned exactly as received, with
     * no parsing or format check.
     */
    public String Date;
    public long ServiceCategoryID;
    public long ServiceID;
    public String UserName;
    public long CurrencyID;
    public double Amount;
    /**
     * ExtraAmount is a separate double, and nothing here adds it to Amount or relates the two.
     */
    public double ExtraAmount;
    /**
     * RejectReason stays null unless it is set, so code that shows it must handle null.
     */
    public String RejectReason;

    public double getAmount() {
        return Amount;
    }

    public long getCurrencyID() {
        return CurrencyID;
    }

    public String getDate() {
        return Date;
    }

    public double getExtraAmount() {
        return ExtraAmount;
    }

    public long getID() {
        return ID;
    }

    public long getNumber() {
        return Number;
    }

    public String getRejectReason() {
        return RejectReason;
    }

    public long getServiceCategoryID() {
        return ServiceCategoryID;
    }

    public long getServiceID() {
        return ServiceID;
    }

    public String getState() {
        return State;
    }

    public String getUserName() {
        return UserName;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setCurrencyID(long currencyID) {
        CurrencyID = currencyID;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setExtraAmount(double extraAmount) {
        ExtraAmount = extraAmount;
    }

    /**
     * Assigns through this.ID because the parameter shadows the field of the same name.
     */
    public void setID(long ID) {
        this.ID = ID;
    }

    public void setNumber(long number) {
        Number = number;
    }

    public void setRejectReason(String rejectReason) {
        RejectReason = rejectReason;
    }

    public void setServiceCategoryID(long serviceCategoryID) {
        ServiceCategoryID = serviceCategoryID;
    }

    public void setServiceID(long serviceID) {
        ServiceID = serviceID;
    }

    public void setState(String state) {
        State = state;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
