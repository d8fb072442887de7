/*
 * Holds the list of CacheInfo entries that make up one cache request.
 */
package com.valrodex.coredroid.entities;

import java.util.List;

public class CacheRequest {
    public List<CacheInfo> CacheInfo;
}
