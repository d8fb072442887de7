/*
 * Holds a single Ref string with a getter and a setter.
 */
package com.valrodex.payment.entities;

public class DataResponse{
    public String Ref;

    public String getRef() {
        return Ref;
    }

    public void setRef(String ref) {
        Ref = ref;
    }
}
