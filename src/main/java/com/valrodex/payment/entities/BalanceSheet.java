/*
 * Represents one balance sheet row whose eight fields Gson reads and writes under the Arabic keys
 * in their @SerializedName annotations, not under the Java names. Every value, amounts included,
 * is a String, so no number formatting or parsing happens here. The getters and setters only read
 * and assign fields.
 */
package com.valrodex.payment.entities;

import com.google.gson.annotations.SerializedName;

public class BalanceSheet {

    @SerializedName("اسم الحساب")
    public String AccountName;

    @SerializedName("الرصيد")
    public String Balance;

    @SerializedName("العملة")
    public String CurrencyName;

    @SerializedName("مدين")
    public String Madeen;

    @SerializedName("دائن")
    public String Dain;

    @SerializedName("التاريخ")
    public String TheDate;

    @SerializedName("البيان")
    public String Notes;

    @SerializedName("المستند")
    public String DocumentName;

    /**
     * This constructor is needed alongside the six-argument one, because declaring any constructor
     * removes Java's implicit no-argument constructor.
     */
    public BalanceSheet() {
    }

    /**
     * Leaves AccountName and Balance null. All six parameters are Strings, in an order unlike the
     * fields' order, so swapping two arguments (for example passing dain before madeen) still
     * compiles and silently stores the values in the wrong fields.
     */
    public BalanceSheet(String madeen, String dain, String currencyName, String documentName, String theDate, String notes) {
        Madeen = madeen;
        Dain = dain;
        CurrencyName = currencyName;
        DocumentName = documentName;
        TheDate = theDate;
        Notes = notes;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getBalance() {
        return Balance;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    public String getDain() {
        return Dain;
    }

    public String getDocumentName() {
        return DocumentName;
    }

    public String getMadeen() {
        return Madeen;
    }

    public String getNotes() {
        return Notes;
    }

    public String getTheDate() {
        return TheDate;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public void setCurrencyName(String currencyName) {
        CurrencyName = currencyName;
    }

    public void setDain(String dain) {
        Dain = dain;
    }

    public void setDocumentName(String documentName) {
        DocumentName = documentName;
    }

    public void setMadeen(String madeen) {
        Madeen = madeen;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public void setTheDate(String theDate) {
        TheDate = theDate;
    }
}
