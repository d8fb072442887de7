/*
 * Plain holder for one exchanger row: numeric ID, name and an external flag, read and written
 * field by field by ExchangerDao.
 */
package com.valrodex.payment.db.entities;

public class Exchanger
{
    public long ID;
    public String Name;
    public boolean IsExternal;

    public Exchanger(long ID, String name, boolean isExternal)
    {
        this.ID = ID;
        Name = name;
        IsExternal = isExternal;
    }

    public Exchanger()
    {
    }

    public long getID()
    {
        return ID;
    }

    public String getName()
    {
        return Name;
    }

    public boolean isExternal()
    {
        return IsExternal;
    }
}
