/*
 * A key paired with a value that may be any object.
 */
package com.valrodex.coredroid.appclient.entities;

public class Extra {
    public String Key;
    public Object Value;
}
