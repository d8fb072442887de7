/*
 * Holds one SERVICE row: ID, Number, Name, CategoryID, a FixedPrice kept as a whole number, Prices
 * as a double, and a KeyName string. ServiceDao fills it either with the seven-argument
 * constructor, whose parameter order matches the table's column order, or by assigning the public
 * fields of an existing instance.
 */
package com.valrodex.payment.db.entities;

public class Service {
    public long ID;
    public long Number;
    public String Name;
    public long CategoryID;
    public long FixedPrice;
    public double Prices;
    public String KeyName;
    public Service(long ID, long Number, String Name, long CategoryID,
            long FixedPrice, double Prices, String KeyName) {
        this.ID = ID;
        this.Number = Number;
        this.Name = Name;
        this.CategoryID = CategoryID;
        this.FixedPrice = FixedPrice;
        this.Prices = Prices;
        this.KeyName = KeyName;
    }
    public Service() {
    }
    public double getPrices() {
        return this.Prices;
    }
    public long getCategoryID() {
        return this.CategoryID;
    }
    public String getKeyName() {
        return this.KeyName;
    }
    public long getFixedPrice() {
        return this.FixedPrice;
    }
    public String getName() {
        return this.Name;
    }
    public long getID() {
        return this.ID;
    }
    public long getNumber() {
        return this.Number;
    }
}
