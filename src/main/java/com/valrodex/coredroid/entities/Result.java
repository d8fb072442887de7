/*
 * A success flag and a message, both set by the only constructor.
 */
package com.valrodex.coredroid.entities;

public class Result {
    public Result(boolean success, String message) {
        Success = success;
        Message = message;
    }
    public boolean Success;
    public String Message;

}
