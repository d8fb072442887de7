/*
 * Holds one currency's symbol, buy and sale rates and an UpDown flag; Gson maps each field to the
 * Arabic key in its @SerializedName, not to the Java name.
 */
package com.valrodex.payment.entities;

import com.google.gson.annotations.SerializedName;

public class CurrencyRate {
    @SerializedName("العملة")
    public String CurrencyName;

    @SerializedName("الرمز")
    public String Symbol;

    @SerializedName("سعر الشراء")
    public double BuyRate;

    @SerializedName("سعر البيع")
    public double SaleRate;

    @SerializedName("الحالة")
    public boolean UpDown;



}
