/*
 * Holds one REGION row: ID, Name and ServiceID. ServiceID is a plain number; the table declares no
 * constraint tying it to SERVICE.
 */
package com.valrodex.payment.db.entities;

public class Region {
    public long ID;
    public String Name;
    public long ServiceID;
    public Region(long ID, String Name, long ServiceID) {
        this.ID = ID;
        this.Name = Name;
        this.ServiceID = ServiceID;
    }
    public Region() {
    }
    public long getID() {
        return this.ID;
    }
    public String getName() {
        return this.Name;
    }
    public long getServiceID() {
        return this.ServiceID;
    }
}
