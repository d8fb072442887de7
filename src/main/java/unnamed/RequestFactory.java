package unnamed;

import java.util.Map;

/**
 * Builds the HttpRequest for an HTTP method, a URL and its query parameters.
 */
public interface RequestFactory {
  HttpRequest buildHttpRequest(HttpMethod method, String url, Map<String, String> queryParams);

  void setPinningInfoProvider(PinningInfoProvider pinningInfo);
}
