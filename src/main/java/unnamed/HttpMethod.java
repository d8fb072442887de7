package unnamed;

/**
 * The HTTP method of a request that a RequestFactory makes.
 */
public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
