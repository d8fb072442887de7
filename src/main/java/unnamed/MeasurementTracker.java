package unnamed;

/**
 * Tells which screen class the measurement service last recorded.
 */
public interface MeasurementTracker {

    void getCurrentScreenClass(ResultCallback callback);
}
