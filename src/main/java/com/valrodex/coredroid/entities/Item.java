/*
 * An item record with IDs, a name, an image name, a number, a description and an untyped Extra.
 */
package com.valrodex.coredroid.entities;

public class Item {
    public long ID;
    public long AccountID;
    public String Name;
    public String ImageName;
    public long Number;
    public String Description;
    public Object Extra;
}
