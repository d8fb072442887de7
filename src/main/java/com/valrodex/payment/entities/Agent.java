/*
 * Names an agent by its ID, display Name and Number.
 */
package com.valrodex.payment.entities;

public class Agent {

    public long ID;
    public String Name;
    public long Number;
}
