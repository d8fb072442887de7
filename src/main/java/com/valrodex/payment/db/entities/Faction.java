/*
 * Holder for one faction row with numeric ids, text fields, two prices and an order number;
 * FactionDao fills its public fields directly and reads them back through the getters.
 */
package com.valrodex.payment.db.entities;

public class Faction
{


    public long ID;
    public long Number;
    public long CategoryID;
    public String Name;
    public String Description;
    public String Type;
    public String ProviderCode;
    public double Price;
    public double PersonnalPrice;
    public long ServiceID;
    /**
     * OrderNo is an int, unlike the long ids; FactionDao reads it with getInt and binds it with
     * bindLong after widening.
     */
    public int OrderNo;

    /**
     * Parameter order matches FactionDao's cursor columns 0 to 10, so FactionDao.readEntity passes
     * values in exactly that order.
     */
    public Faction(long ID, long number, long categoryID, String name, String description, String type, String providerCode, double price, double personnalPrice, long serviceID, int orderNo)
    {
        this.ID = ID;
        Number = number;
        CategoryID = categoryID;
        Name = name;
        Description = description;
        Type = type;
        ProviderCode = providerCode;
        Price = price;
        PersonnalPrice = personnalPrice;
        ServiceID = serviceID;
        OrderNo = orderNo;
    }

    /**
     * Leaves every field at its Java default: 0, 0.0 or null.
     */
    public Faction()
    {
    }

    public double getPersonnalPrice()
    {
        return PersonnalPrice;
    }

    public int getOrderNo()
    {
        return OrderNo;
    }

    public long getCategoryID()
    {
        return CategoryID;
    }

    public String getDescription()
    {
        return Description;
    }

    public double getPrice()
    {
        return Price;
    }

    public long getID()
    {
        return ID;
    }

    public String getName()
    {
        return Name;
    }

    public long getNumber()
    {
        return Number;
    }

    public String getProviderCode()
    {
        return ProviderCode;
    }

    public long getServiceID()
    {
        return ServiceID;
    }

    public String getType()
    {
        return Type;
    }

}
