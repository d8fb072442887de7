/*
 * Wraps a single PieChart as the dashboard's data.
 */
package com.valrodex.payment.entities;

/**
 * Class: Dashboard
 */

public class Dashboard {

    public PieChart PieChartData;

}
