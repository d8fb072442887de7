package unnamed;

/**
 * Runs measurement calls against the measurement service; each call is an inner task that records
 * when it was made. The obfuscated names are the ones its callers use.
 */
public class y51 {

    public final MeasurementService service;

    public y51(MeasurementService service) {
        this.service = service;
    }

    public static MeasurementService a_5(y51 owner) {
        return owner.service;
    }

    public abstract class a {

        /** When the task was made, in milliseconds. */
        public final long a = System.currentTimeMillis();

        /** Runs the call. */
        public abstract void a();

        /** Runs instead of a() when the service cannot take the call. */
        public void b() {
        }
    }
}
