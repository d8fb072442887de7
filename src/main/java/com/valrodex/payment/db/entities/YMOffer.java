/*
 * Holds one YMOFFER row: Price and PersonnalPrice, ServiceID, OrderNo, Id and five strings. Code,
 * LineType, Name and SimType have setters, so these can be changed after loading. The numeric
 * fields and Mode are set only through the constructor or by direct field access. YMOfferDao reads
 * values through the getters and, when refreshing, writes the public fields directly.
 */
package com.valrodex.payment.db.entities;

public class YMOffer {
    public double Price;
    public double PersonnalPrice;
    public long ServiceID;
    public long OrderNo;
    public long Id;
    public String Name;
    public String Mode;
    public String Code;
    public String LineType;
    public String SimType;
    /**
     * Parameter order equals the YMOFFER column order, and YMOfferDao's readEntity passes cursor
     * values in exactly this sequence. Reordering same-typed parameters, such as Price and
     * PersonnalPrice, would compile but put values in the wrong fields.
     */
    public YMOffer(double Price, double PersonnalPrice, long ServiceID,
            long OrderNo, long Id, String Name, String Mode, String Code,
            String LineType, String SimType) {
        this.Price = Price;
        this.PersonnalPrice = PersonnalPrice;
        this.ServiceID = ServiceID;
        this.OrderNo = OrderNo;
        this.Id = Id;
        this.Name = Name;
        this.Mode = Mode;
        this.Code = Code;
        this.LineType = LineType;
        this.SimType = SimType;
    }
    public YMOffer() {
    }
    public double getPersonnalPrice() {
        return this.PersonnalPrice;
    }
    public long getId() {
        return this.Id;
    }
    public String getCode() {
        return this.Code;
    }
    public void setCode(String Code) {
        this.Code = Code;
    }
    public double getPrice() {
        return this.Price;
    }
    public long getOrderNo() {
        return this.OrderNo;
    }
    public String getLineType() {
        return this.LineType;
    }
    public void setLineType(String LineType) {
        this.LineType = LineType;
    }
    public long getServiceID() {
        return this.ServiceID;
    }
    public String getMode() {
        return this.Mode;
    }
    public void setName(String Name) {
        this.Name = Name;
    }
    public String getName() {
        return this.Name;
    }
    public void setSimType(String SimType) {
        this.SimType = SimType;
    }
    public String getSimType() {
        return this.SimType;
    }
    
}
