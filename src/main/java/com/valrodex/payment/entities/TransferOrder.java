/*
 * Carries one money transfer between a sender and a receiver: names, mobiles, receiver card
 * details, amount, dates, channel, service, currency, account, transfer number, direction,
 * commission and exchanger. Fields are public and writable, while the getters only return them,
 * giving bean-style read access.
 */
package com.valrodex.payment.entities;

import java.io.Serializable;

/**
 * Serializable, so an instance can be put whole into an Intent extra or Bundle; every field is a
 * primitive or String, which serialize as well.
 */
public class TransferOrder implements Serializable {
    public long ID;
    public String SenderName;
    public String ReceiverName;
    public String SenderMobile;
    public String ReceiverMobile;
    public String ReceiverCardType;
    public String ReceiverCardNo;
    public String ReceiverCardIssuerDate;
    public String ReceiverCardIssuerPlace;
    /**
     * Amount and the date and time fields are kept as unparsed text, so callers convert them
     * before arithmetic or comparison, unlike Commission, which is a double.
     */
    public String Amount;
    public String Date;
    public String CreatedTime;
    public String Channel;
    public long ServiceID;
    public String Note;
    public long CurrencyID;
    public long AccountID;
    public long TransferNumber;
    public boolean IsIncoming;
    public double Commission;
    public long ExchangerID;


    public long getAccountID() {
        return AccountID;
    }

    public String getAmount() {
        return Amount;
    }

    public String getChannel() {
        return Channel;
    }

    public double getCommission() {
        return Commission;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public long getCurrencyID() {
        return CurrencyID;
    }

    public long getExchangerID() {
        return ExchangerID;
    }

    public long getID() {
        return ID;
    }

    public String getNote() {
        return Note;
    }

    public String getReceiverCardIssuerDate() {
        return ReceiverCardIssuerDate;
    }

    public String getReceiverCardIssuerPlace() {
        return ReceiverCardIssuerPlace;
    }

    public String getReceiverCardNo() {
        return ReceiverCardNo;
    }

    public String getReceiverCardType() {
        return ReceiverCardType;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public String getSenderMobile() {
        return SenderMobile;
    }

    public String getSenderName() {
        return SenderName;
    }

    public long getServiceID() {
        return ServiceID;
    }

    public long getTransferNumber() {
        return TransferNumber;
    }

    /**
     * Named isIncoming rather than getIsIncoming, so bean tools see a boolean property called
     * incoming.
     */
    public boolean isIncoming() {
        return IsIncoming;
    }
}
