/*
 * Describes one request: domain, target, entity, query or method details, request type, token and
 * extras. AsJson starts true and Channel starts at Channel.Mobile, which is 2.
 */
package com.valrodex.coredroid.entities;

import com.valrodex.coredroid.appclient.dto.MethodInfo;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
public class RequestInfo {
    public String Domain;
    public String Target;
    public String Entity;
    public QueryInfo Query;
    public int ReqType;
    public MethodInfo Method;
    public boolean AsJson=true;
    public int Channel=com.valrodex.coredroid.entities.Channel.Mobile;
    public String Token;
    public String Extra;
    public String SID;
}
