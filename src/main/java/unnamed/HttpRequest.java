package unnamed;

/**
 * An HTTP request made by a RequestFactory.
 */
public class HttpRequest {
}
