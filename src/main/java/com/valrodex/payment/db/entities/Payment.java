/*
 * Carries one payment record for Gson, which fills each annotated field from the JSON key named in
 * its @SerializedName instead of from the field name. ID has no annotation, so it maps to a key
 * literally named ID. There are no setters, so fields are set by Gson or by direct assignment.
 * UserName and ID also have no getters.
 */
package com.valrodex.payment.db.entities;

import com.google.gson.annotations.SerializedName;

public class Payment {
    @SerializedName("المبلغ")
    public String Amount;
    @SerializedName("العملة")
    public String CurrencyName;
    @SerializedName("التاريخ")
    public String Date;
    @SerializedName("ملاحظات")
    public String Note;
    @SerializedName("رقم المشترك")
    public String SNO;
    @SerializedName("العملية")
    public String ServiceName;
    @SerializedName("الحالة")
    public String Stauts;
    @SerializedName("المستخدم")
    public String UserName;
    public int ID;

    public String getAmount() {
        return this.Amount;
    }

    public String getCurrencyName() {
        return this.CurrencyName;
    }

    public String getDate() {
        return this.Date;
    }

    public String getNote() {
        return this.Note;
    }

    public String getSNO() {
        return this.SNO;
    }

    public String getServiceName() {
        return this.ServiceName;
    }

    public String getStauts() {
        return this.Stauts;
    }
}
