package unnamed;

/**
 * Hands screen views to the measurement service; each is an inner task that records when it was made.
 */
public class MeasurementClient {

    public final MeasurementService service;

    public MeasurementClient(MeasurementService service) {
        this.service = service;
    }

    public static MeasurementService getService(MeasurementClient client) {
        return client.service;
    }

    public abstract class Callback {

        /** When the task was made, in milliseconds. */
        public final long createdAt = System.currentTimeMillis();

        public abstract void logScreenView();
    }
}
