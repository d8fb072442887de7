package unnamed;

/**
 * Holds the SDK's logger.
 */
public final class Logger {

    public static final Logger2 LOGGER = new AndroidLogger();

    public static Logger2 getLogger() {
        return LOGGER;
    }
}
