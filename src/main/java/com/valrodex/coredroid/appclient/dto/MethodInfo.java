/*
 * Holds a method name and its argument array, stored as given, for use as RequestInfo's Method.
 */
package com.valrodex.coredroid.appclient.dto;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
public class MethodInfo {

    public String Name;
    public Object[] Args;

    public MethodInfo(){

    }

    public MethodInfo(String name, Object[] args){
        this.Args = args;
        this.Name = name;
    }

}
