/*
 * Carries a document's Type and Note for the account given by AccountID.
 */
package com.valrodex.payment.entities;

public class AccountDocument {

    public String Type;
    public String Note;
    public long AccountID;
}
