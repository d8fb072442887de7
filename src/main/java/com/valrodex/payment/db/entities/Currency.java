/*
 * Plain holder for one currency row with its numeric ID, name and symbol; CurrencyDao reads and
 * fills its public fields directly.
 */
package com.valrodex.payment.db.entities;

public class Currency
{

    public long ID;

    public String Name;
    public String Symbol;


    public Currency(long ID, String name, String symbol)
    {

        this.ID = ID;
        Name = name;
        Symbol = symbol;
    }

    public Currency()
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



    public String getSymbol()
    {
        return Symbol;
    }


}
