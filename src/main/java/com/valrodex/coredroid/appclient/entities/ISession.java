/*
 * As interface fields, these are implicitly public static final constants: null, false and null.
 */
package com.valrodex.coredroid.appclient.entities;

public interface ISession {
    String AccessToken = null;
    boolean Success = false;
    String ErrorMessage = null;
}
