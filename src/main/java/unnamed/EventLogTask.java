package unnamed;

import android.os.Bundle;

/**
 * Captures one event's arguments and logs them when it runs.
 */
public final class EventLogTask extends MeasurementCalls.Call {
    public final MeasurementCalls owner;
    public final Long timestamp;
    public final String origin;
    public final String eventName;
    public final Bundle params;
    public final boolean internal;
    public final boolean realtime;

    public EventLogTask(MeasurementCalls owner, Long timestamp, String origin, String eventName, Bundle params, boolean internal, boolean realtime) {
        owner.super();
        this.owner = owner;
        this.timestamp = timestamp;
        this.origin = origin;
        this.eventName = eventName;
        this.params = params;
        this.internal = internal;
        this.realtime = realtime;
    }

    @Override
    public final void run() {
        // A null timestamp falls back to the inherited field createdAt; otherwise the given value is
        // passed through.
        long v = timestamp == null ? super.createdAt : timestamp.longValue();
        MeasurementCalls.getService(owner).logEvent(origin, eventName, params, internal, realtime, v);
    }
}
