/*
 * Holds the parts of an outgoing call: an int request-method code, a URL, a tag and a JSON body
 * string. The public fields and the getter and setter pairs reach the same values, so code may use
 * either.
 */
package com.valrodex.coredroid.entities;

public class ApiRequest {
    public int RequestMethod;
    public String Url;
    public String Tag;
    public String JsonBody;

    public int getRequestMethod() {
        return RequestMethod;
    }

    public String getJsonBody() {
        return JsonBody;
    }

    public String getTag() {
        return Tag;
    }

    public String getUrl() {
        return Url;
    }

    public void setJsonBody(String jsonBody) {
        JsonBody = jsonBody;
    }

    public void setRequestMethod(int requestMethod) {
        RequestMethod = requestMethod;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
