/*
 * Carries feedback text with its type, note, service name and account.
 */
package com.valrodex.payment.entities;

public class Feedback {

    public long AccountID;
    public String Note;
    public String Type;
    public String ServiceName;
    public String Feed;
}
