/*
 * Holds a result made of a success flag, a loan flag and message text.
 */
package com.valrodex.payment.entities;

public class YMLoan {
    public boolean Success;
    public boolean Loan;
    public String Message;
}
