package unnamed;

import android.content.Context;

/**
 * Fills ServerConfig: the API base URL and the domain name that requests carry.
 */
public class ServiceRegistry {

    public static ServiceRegistry from(Context context) {
        return new ServiceRegistry();
    }

    public ServiceRegistry setBaseUrl(String baseUrl) {
        ServerConfig.baseUrl = baseUrl;
        return this;
    }

    public ServiceRegistry setDomain(String domain) {
        ServerConfig.domain = domain;
        return this;
    }
}
