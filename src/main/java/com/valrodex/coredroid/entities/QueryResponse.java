/*
 * Holds a success flag, a message and a result, with the result stored as a string.
 */
package com.valrodex.coredroid.entities;

public class QueryResponse {
    public boolean Success;
    public String Message;
    public String Result;
}
