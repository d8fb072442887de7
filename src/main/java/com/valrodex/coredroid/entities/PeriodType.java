/*
 * Four int period codes, numbered 0 to 3 in declaration order.
 */
package com.valrodex.coredroid.entities;

public class PeriodType {

    public static final int خلال_يوم = 0;
    public static final int خلال_شهر = 1;
    public static final int خلال_فترة = 2;
    public static final int حتى_يوم = 3;

}
