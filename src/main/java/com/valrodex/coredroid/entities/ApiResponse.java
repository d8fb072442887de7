/*
 * Holds the outcome of a call: a success flag, the response text and an error description. The
 * three-argument constructor takes isSuccess, then the response, then the error; the empty
 * constructor leaves the strings null and IsSuccess false.
 */
package com.valrodex.coredroid.entities;

public class ApiResponse {
    public String Respons;
    public boolean IsSuccess;
    public String ErrorDescription;

    public ApiResponse() {

    }

    public ApiResponse(boolean isSuccess, String respons, String errorDescription) {
        this.IsSuccess = isSuccess;
        this.ErrorDescription = errorDescription;
        this.Respons = respons;
    }

    public String getErrorDescription() {
        return this.ErrorDescription;
    }

    public String getRespons() {
        return this.Respons;
    }

    public boolean isSuccess() {
        return this.IsSuccess;
    }
}
