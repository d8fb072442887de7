package unnamed;

/**
 * Holds the SDK's logger.
 */
public final class Fabric {

    public static final Logger LOGGER = new AndroidLogger();

    public static Logger getLogger() {
        return LOGGER;
    }
}
