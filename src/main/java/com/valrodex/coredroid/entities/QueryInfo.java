/*
 * Holds paging and filter settings for a query: page number, page size, where text and order-by
 * text. Every overload delegates to the four-argument constructor, using page size 20 and empty
 * strings for omitted text. For example, QueryInfo(2, "x") gives Page 2, PageSize 20, Where "x"
 * and OrderBy "".
 */
package com.valrodex.coredroid.entities;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
public class QueryInfo {
    /**
     * The value 10 is kept only by the empty constructor; every other constructor overwrites it.
     */
    public int PageSize=10;
    public String Where;
    public String OrderBy;
    public int Page;

    public QueryInfo(){}

    public QueryInfo(int page) {
        this(page,20, "", "");
    }
    public QueryInfo(int page,int pageSize) {
        this(page,pageSize, "", "");
    }

    public QueryInfo(int page,String where) {
        this(page,20, where, "");
    }

    public QueryInfo(int page,String where, String orderBy) {
        this(page,20, where, orderBy);
    }

    public QueryInfo(int page,int pageSize, String where, String orderBy) {
        this.Where = where;
        this.OrderBy = orderBy;
        this.Page = page;
        this.PageSize = pageSize;
    }
}
