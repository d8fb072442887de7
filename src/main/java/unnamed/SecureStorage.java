package unnamed;

/**
 * Secure key storage; its Config is the settings handed to each KeyWrapper.
 */
public final class SecureStorage {

    public static final class Config {
    }
}
