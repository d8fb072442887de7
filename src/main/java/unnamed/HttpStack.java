/*
 * Deprecated contract for running a Volley request with extra headers and returning an Apache
 * HttpResponse.
 */
package unnamed;

import java.util.Map;

import com.android.volley.Request;
import org.apache.http.HttpResponse;

@Deprecated
public interface HttpStack {
   
    HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders);
}
