/*
 * Pairs a long ID with a long Number; both are zero until set.
 */
package com.valrodex.coredroid.entities;

public class CrudResult {
    public long ID;
    public long Number;
}
