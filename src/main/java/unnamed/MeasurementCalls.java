package unnamed;

/**
 * Runs measurement calls against the measurement service; each call is an inner task that records
 * when it was made.
 */
public class MeasurementCalls {

    public final MeasurementService service;

    public MeasurementCalls(MeasurementService service) {
        this.service = service;
    }

    public static MeasurementService getService(MeasurementCalls owner) {
        return owner.service;
    }

    public abstract class Call {

        /** When the task was made, in milliseconds. */
        public final long createdAt = System.currentTimeMillis();

        /** Runs the call. */
        public abstract void run();

        /** Runs instead of run() when the service cannot take the call. */
        public void onFailure() {
        }
    }
}
