/*
 * Describes a remittance for display and storage. Gson reads and writes the fourteen annotated
 * fields under Arabic keys, while ID, RefExpress, SyncNumber, Type, Status and IsSync keep their
 * Java names. The class is Serializable, so it can also pass through Java object serialization.
 */
package com.valrodex.payment.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RemittanceInfo implements Serializable {

    /**
     * Amount and CommissionAmount are Strings, so the text is kept exactly as received, and any
     * arithmetic must parse it first.
     */
    @SerializedName("مبلغ الحوالة")
    public String Amount;
    /**
     * RemittanceNumber is a long, so a non-numeric JSON value here makes Gson parsing fail.
     */
    @SerializedName("رقم الإكسبرس")
    public long RemittanceNumber;
    @SerializedName("الحالة")
    public String State;
    @SerializedName("التاريخ")
    public String Date;
    @SerializedName("عملة الحوالة")
    public String CurrencyName;
    @SerializedName("المرسل")
    public String SenderName;
    @SerializedName("هاتف المرسل")
    public String SenderPhone;
    @SerializedName("المستفيد")
    public String BeneficiaryName;
    @SerializedName("هاتف المستفيد")
    public String BeneficiaryPhone;
    @SerializedName("ملاحظات")
    public String Note;
    @SerializedName("مصدر الحوالة")
    public String SourceName;
    @SerializedName("جهة الحوالة")
    public String TargetName;
    @SerializedName("العمولة")
    public String CommissionAmount;
    @SerializedName("عملة العمولة")
    public String CommissionCurrencyName;
    public long ID;
    public String RefExpress;
    public long SyncNumber;
    public int Type;
    public int Status;
    public boolean IsSync;


    /**
     * Only ten fields have getters; the rest, such as SenderPhone and the commission fields, are
     * read directly as public fields.
     */
    public String getAmount() {
        return Amount;
    }

    public String getBeneficiaryName() {
        return BeneficiaryName;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    public String getDate() {
        return Date;
    }

    public long getID() {
        return ID;
    }

    public String getNote() {
        return Note;
    }

    public long getRemittanceNumber() {
        return RemittanceNumber;
    }

    public String getSenderName() {
        return SenderName;
    }

    public String getState() {
        return State;
    }

    public String getTargetName() {
        return TargetName;
    }
}
