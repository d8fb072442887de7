/*
 * Defines the int constants Gross (0) and Details (1) for report types.
 */
package com.valrodex.payment.entities;

public class ReportType {

        public final static int Gross = 0;
        public final static int Details = 1;


}
