/*
 * Carries an error's Message, Detail and Code; inside this package the simple name Error means
 * this class, not java.lang.Error.
 */
package com.valrodex.payment.entities;

public class Error {
    public String Message;
    public String Detail;
    public String Code;
}
