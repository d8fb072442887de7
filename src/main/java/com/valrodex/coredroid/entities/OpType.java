/*
 * Six int codes, 0 to 5 in declaration order, running from Add through Inquery.
 */
package com.valrodex.coredroid.entities;

public class OpType {

    public static final int Add = 0;
    public static final int Edit = 1;
    public static final int Delete = 2;
    public static final int Query = 3;
    public static final int CallMethod = 4;
    public static final int Inquery = 5;
}
