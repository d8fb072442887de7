/*
 * Holds the reply to a request: success and unauthorized flags, an untyped result, a code, error
 * details and the request type. Error is a non-static inner class, so creating one needs an
 * enclosing ResponseInfo instance.
 */
package com.valrodex.coredroid.entities;

import java.util.List;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
public class ResponseInfo {
    public class Error
    {
        public String Code;
        public String Message;
        public String Detail;
        public int Type;
        public List<String> Messages;
        public Error(){

        }

        public Error(String Message){
            this.Message = Message;
        }
    }
    public boolean Success;
    public boolean UnAuthorized;
    public Object Result;
    public int RC;
    public Error Error;
    public int ReqType;
    public Object Extra;
}
