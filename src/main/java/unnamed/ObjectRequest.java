/*
 * A Volley request that sends the app's auth headers and decodes the reply body with the shared
 * Gson into the given class. Malformed JSON becomes a ParseError, which goes to the error
 * listener. Otherwise the parsed object is passed to the listener.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A call whose JSON reply is read into an object of the given class with the app's Gson.
 */
public class ObjectRequest<T> extends Request<T> {

    public final Class<T> type;

    public final Response.Listener<T> listener;

    public ObjectRequest(int method, String url, Class<T> type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers are built on every call, so each send or retry uses the current auth values.
        return HttpTask.authHeaders();
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is always decoded as UTF-8, whatever charset the response headers declare.
            T result = GsonProvider.getGson().fromJson(new String(response.data, StandardCharsets.UTF_8), type);
            // The cache entry comes from the response headers, so Volley's cache follows the
            // server's caching directives.
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
