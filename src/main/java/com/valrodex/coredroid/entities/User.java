/*
 * A user record holding an ID and a name.
 */
package com.valrodex.coredroid.entities;

public class User {
    public long ID;
    public String Name;
}
