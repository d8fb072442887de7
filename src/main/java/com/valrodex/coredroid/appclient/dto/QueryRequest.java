/*
 * Wraps one query string, set through the only constructor and kept in a public field.
 */
package com.valrodex.coredroid.appclient.dto;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
public class QueryRequest {

    public String Query;

    public QueryRequest(String query) {
        Query = query;
    }

}
