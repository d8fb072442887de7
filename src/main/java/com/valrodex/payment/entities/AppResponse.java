/*
 * Wraps a call's Result with Success and UnAuthorized flags and an Error.
 */
package com.valrodex.payment.entities;

public class AppResponse {
    public Object Result;
    public boolean UnAuthorized;
    public boolean Success;
    /**
     * Inside this package the simple name Error means the package's own Error class, not
     * java.lang.Error.
     */
    public Error Error;
}
