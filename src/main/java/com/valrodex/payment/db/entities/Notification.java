/*
 * Holds one NOTIFICATION row: a numeric ID plus Message and DateTime. Both are kept as plain
 * strings, and no date parsing happens here.
 */
package com.valrodex.payment.db.entities;

public class Notification {
    public long ID;
    public String Message;
    public String DateTime;
    public Notification(long ID, String Message, String DateTime) {
        this.ID = ID;
        this.Message = Message;
        this.DateTime = DateTime;
    }
    public Notification() {
    }
    public long getID() {
        return this.ID;
    }
    public String getDateTime() {
        return this.DateTime;
    }
    public String getMessage() {
        return this.Message;
    }
}
