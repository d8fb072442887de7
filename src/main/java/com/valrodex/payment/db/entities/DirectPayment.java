/*
 * Record of one direct payment, stored as a row by DirectPaymentDao and mapped by Gson, whose JSON
 * keys come from the SerializedName annotations.
 */
package com.valrodex.payment.db.entities;

import com.google.gson.annotations.SerializedName;

public class DirectPayment
{

    /**
     * Row key: DirectPaymentDao stores it in the _id primary-key column and overwrites it with the
     * new row id after insert.
     */
    public long ID;

    @SerializedName("اسم الخدمة")
    public String ServiceName;
    /**
     * No annotation here, so Gson matches this field through its naming policy rather than an
     * explicit key.
     */
    public String SNO;
    @SerializedName("المبلغ")
    public double Amount;
    @SerializedName("التاريخ")
    public String Date;
    @SerializedName("ملاحظات")
    public String Note;
    @SerializedName("المستخدم")
    public String UserName;


    public DirectPayment(long ID, String serviceName, String SNO, double amount, String date, String note, String userName)
    {
        this.ID = ID;
        ServiceName = serviceName;
        this.SNO = SNO;
        Amount = amount;
        Date = date;
        Note = note;
        UserName = userName;
    }


    public DirectPayment()
    {
    }

    public double getAmount()
    {
        return Amount;
    }

    public long getID()
    {
        return ID;
    }

    public String getDate()
    {
        return Date;
    }

    public void setID(long ID)
    {
        this.ID = ID;
    }


    public String getNote()
    {
        return Note;
    }

    public String getSNO()
    {
        return SNO;
    }

    public String getServiceName()
    {
        return ServiceName;
    }

    public String getUserName()
    {
        return UserName;
    }

}
