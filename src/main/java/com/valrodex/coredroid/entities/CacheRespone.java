/*
 * Holds returned cache data as a list of strings.
 */
package com.valrodex.coredroid.entities;

import java.util.List;

public class CacheRespone {
    public List<String> CacheData;
}
