/*
 * Holds a list of Extra key-value pairs, which stays null until it is assigned.
 */
package com.valrodex.coredroid.appclient.entities;

import java.util.List;

public class ExtraInfo {
    public List<Extra> Extras;
}
