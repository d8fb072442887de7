package unnamed;

import java.util.Map;

/**
 * Builds a Response from a request spec, a locale and an option map.
 */
public interface RequestFactory {
  HttpRequest createRequest(HttpMethod method, String locale, Map<String, String> options);

  void addListener(PinningInfoProvider listener);
}
