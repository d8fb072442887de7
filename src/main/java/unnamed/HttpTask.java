package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The HTTP task that ApiClient.createTask() hands out (the screens also create it as ApiRequestTask).
 * Each call is one Volley request carrying the stored access token; the reply body goes to the
 * callback as it came, and a failed call gives onError a plain message.
 */
public class HttpTask {

    public boolean noCache;

    /**
     * 0 GET url, 1 POST json to path, 3 multipart files to path.
     */
    public int requestType;

    public String path;

    public String url;

    public String json;

    public String tag;

    public Map<String, FileUpload> files;

    public void execute(ApiCallback callback) {
        String address = path != null ? path : url;
        if (requestType == 3) {
            enqueue(new MultipartRequest(Request.Method.POST, address,
                    response -> callback.onSuccess(new String(response.data, StandardCharsets.UTF_8)),
                    error -> callback.onError(describe(error))) {
                @Override
                public Map<String, FileUpload> getFileParts() {
                    return files;
                }

                @Override
                public Map<String, String> getHeaders() {
                    return authHeaders();
                }
            });
        } else {
            enqueue(new TextRequest(requestType == 1 ? Request.Method.POST : Request.Method.GET, address, json, callback));
        }
    }

    public void execute(com.valrodex.coredroid.entities.ApiRequest request, ApiCallback callback) {
        requestType = request.getRequestMethod();
        path = request.getUrl();
        json = request.getJsonBody();
        tag = request.getTag();
        execute(callback);
    }

    public void send(com.valrodex.coredroid.entities.ApiRequest request, ApiCallback callback) {
        execute(request, callback);
    }

    public final void enqueue(Request<?> request) {
        // A payment must not go twice: no retry, and time enough for the server to answer.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        request.setShouldCache(!noCache);
        VolleySingleton.addToRequestQueue(request, tag);
    }

    public static Map<String, String> authHeaders() {
        Map<String, String> headers = new HashMap<>();
        String token = SessionManager.getAccessToken();
        if (!CoreUtils.isEmpty(token)) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }

    public static String describe(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response == null) {
            return error.getMessage() != null ? error.getMessage() : "\u062a\u0639\u0630\u0631 \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u062e\u0627\u062f\u0645";
        }
        if (response.statusCode == 401) {
            return "\u0627\u0644\u062c\u0644\u0633\u0629 \u0627\u0646\u0646\u0647\u062a , \u0627\u0644\u0631\u062c\u0627\u0621 \u0642\u0645 \u0628\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644";
        }
        return "HTTP " + response.statusCode;
    }

    /**
     * A JSON (or bodiless) call whose reply is read as UTF-8 text, cached under the task's tag.
     */
    public class TextRequest extends JsonRequest<String> {

        public TextRequest(int method, String address, String body, ApiCallback callback) {
            super(method, address, body, callback::onSuccess, error -> callback.onError(describe(error)));
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        public Map<String, String> getHeaders() {
            return authHeaders();
        }

        @Override
        public String getCacheKey() {
            return tag != null ? tag : super.getCacheKey();
        }
    }
}
