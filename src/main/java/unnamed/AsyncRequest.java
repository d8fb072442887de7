package unnamed;

import com.valrodex.coredroid.appclient.dto.MethodInfo;
import com.valrodex.coredroid.appclient.entities.Extra;
import com.valrodex.coredroid.entities.QueryInfo;

import java.util.List;
import java.util.Map;

/**
 * Each send method does nothing unless getServiceListener() returns non-null.
 */
public class AsyncRequest extends RequestBase {

    public ApiClient serviceClient;
    public List<Extra> extras;

    public AsyncRequest(ApiClient serviceClient) {
        this.serviceClient = serviceClient;
    }

    public void sendRequestWithMap(String baseUrl, int method, String action,
                                   Map<String, FileUpload> paramsMap) {
        if (getServiceListener() != null) {
            listener.onLoadStarted();
            serviceClient.executeMultipart(baseUrl, method, paramsMap,
                    action, this);

        }
    }

    public void sendMethod(String url, MethodInfo info) {
        if (getServiceListener() != null) {
            listener.onLoadStarted();
            serviceClient.executeMethod(url, info, this);
        }
    }

    public void sendMethodWithCallback(String url, MethodInfo info, ApiCallback callback) {
        // Results go to the given callback instead of this request, and listener.onLoadStarted() is not called.
        if (getServiceListener() != null)
            serviceClient.executeMethod(url, info, callback);
    }

    public void sendCommand(String cmd) {
        if (getServiceListener() != null) {
            listener.onLoadStarted();
            // Commands always bypass the cache, whatever noCache holds.
            serviceClient.noCache = true;
            serviceClient.query(cmd, this);
        }
    }

    public void sendRequest(String baseUrl, int method, String action) {
        if (getServiceListener() != null) {
            listener.onLoadStarted();
            // Extras reach the shared client only when set; a null leaves the client's current
            // extras in place.
            if(extras!=null)
                serviceClient.extras = extras;
            serviceClient.noCache = noCache;
            serviceClient.executeApi(baseUrl, method, action, this);
        }
    }

    public void sendQuery(String sql, QueryInfo info) {
        if (getServiceListener() != null) {
            listener.onLoadStarted();
            if(extras!=null)
                serviceClient.extras = extras;
            serviceClient.noCache = noCache;
            serviceClient.executeQuery(sql, info, this);
        }
    }

    public void setExtras(List<Extra> extras) {
        this.extras = extras;
    }
}
