/*
 * Holds an array of float Values and an array of Voucher names for a pie chart.
 */
package com.valrodex.payment.entities;

/**
 * Class: PieChart
 */

public class PieChart {

    public float[] Values;
    public String[] Vouchers;
}
