package unnamed;

/**
 * Gives the user agent string that names the libraries in use.
 */
public interface UserAgentSource {

    String getUserAgent();
}
