/*
 * Pairs a Field name with a Value string, both set by its only constructor.
 */
package com.valrodex.payment.entities;

public class CrudData {
    public String Field;
    public String Value;

    public CrudData(String field, String value){
        Field = field;
        Value = value;
    }
}
