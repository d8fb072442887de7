/*
 * Holds four strings, PK, SK, GK and AT, and an int VC.
 */
package com.valrodex.payment.entities;

public class ServerInfo {
    public String PK;
    public String SK;
    public String GK;
    public String AT;
    public int VC;
}
