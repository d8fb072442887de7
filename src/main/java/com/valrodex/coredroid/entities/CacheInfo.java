/*
 * Names a table, its field list and an optional condition. The two-argument constructor leaves
 * Condition null, and the empty constructor leaves all three fields null.
 */
package com.valrodex.coredroid.entities;

public class CacheInfo {
    public CacheInfo(String tableName, String fields) {
        this.TableName = tableName;
        this.Fields = fields;
    }

    public CacheInfo() {
    }

    public CacheInfo(String tableName, String fields, String condition) {
        this.TableName = tableName;
        this.Fields = fields;
        this.Condition = condition;
    }

    public String Condition;
    public String Fields;
    public String TableName;
}
