package unnamed;

/**
 * Where ApiClient sends its calls: filled at start by ServiceRegistry.
 */
public class ServerConfig {
    public static String baseUrl;
    public static String domain;
}
