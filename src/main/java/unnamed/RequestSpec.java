package unnamed;

/**
 * The HTTP method of a request that a RequestFactory makes.
 */
public enum RequestSpec {
    GET,
    POST,
    PUT,
    DELETE
}
