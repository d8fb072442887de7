/*
 * Forwards API calls, queries and commands to an ApiClient, passing itself as the result handler
 * except in sendMethodWithCallback. Each send method does nothing unless getServiceListener()
 * returns non-null. The client's extras and noCache fields are shared state: sendRequest and
 * sendQuery copy this request's values onto it, sendCommand forces noCache to true, and the other
 * methods send with whatever those fields already hold.
 */
package unnamed;

import com.valrodex.coredroid.appclient.dto.MethodInfo;
import com.valrodex.coredroid.appclient.entities.Extra;
import com.valrodex.coredroid.entities.QueryInfo;

import java.util.List;
import java.util.Map;

public class AsyncRequest extends RequestBase {

    public ApiClient serviceClient;
    /**
     * Copied onto the client only by sendRequest and sendQuery, and only when non-null, so a null
     * list leaves the client's previous extras in place.
     */
    public List<Extra> extras;

    public AsyncRequest(ApiClient serviceClient) {
        this.serviceClient = serviceClient;
    }

    /**
     * files and paramsJson go to executeMultipart together; neither extras nor noCache is copied
     * onto the client here.
     */
    public void sendRequestWithMap(String target, int reqType, String paramsJson,
                                   Map<String, FileUpload> files) {
        if (getServiceListener() != null) {
            listener.onLoadStarted();
            serviceClient.executeMultipart(target, reqType, files,
                    paramsJson, this);

        }
    }

    public void sendMethod(String target, MethodInfo info) {
        if (getServiceListener() != null) {
            listener.onLoadStarted();
            serviceClient.executeMethod(target, info, this);
        }
    }

    public void sendMethodWithCallback(String target, MethodInfo info, ApiCallback callback) {
        // Results go to the given callback instead of this request, and listener.onLoadStarted() is not called.
        if (getServiceListener() != null)
            serviceClient.executeMethod(target, info, callback);
    }

    public void sendCommand(String cmd) {
        if (getServiceListener() != null) {
            listener.onLoadStarted();
            // Commands always bypass the cache, whatever noCache holds.
            serviceClient.noCache = true;
            serviceClient.query(cmd, this);
        }
    }

    public void sendRequest(String target, int reqType, String paramsJson) {
        if (getServiceListener() != null) {
            listener.onLoadStarted();
            if(extras!=null)
                serviceClient.extras = extras;
            serviceClient.noCache = noCache;
            serviceClient.executeApi(target, reqType, paramsJson, this);
        }
    }

    public void sendQuery(String target, QueryInfo info) {
        if (getServiceListener() != null) {
            listener.onLoadStarted();
            if(extras!=null)
                serviceClient.extras = extras;
            serviceClient.noCache = noCache;
            serviceClient.executeQuery(target, info, this);
        }
    }

    public void setExtras(List<Extra> extras) {
        this.extras = extras;
    }
}
