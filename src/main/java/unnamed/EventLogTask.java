package unnamed;

import android.os.Bundle;

/**
 * Captures one event's arguments and logs them when a() runs.
 */
public final class EventLogTask extends y51.a {
    public final y51 owner;
    public final Long timestamp;
    public final String origin;
    public final String eventName;
    public final Bundle params;
    public final boolean internal;
    public final boolean realtime;

    public EventLogTask(y51 owner, Long timestamp, String origin, String eventName, Bundle params, boolean internal, boolean realtime) {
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
    public final void a() {
        // A null timestamp falls back to the inherited field a; otherwise the given value is
        // passed through.
        long v = timestamp == null ? super.a : timestamp.longValue();
        y51.a_5(owner).logEvent(origin, eventName, params, internal, realtime, v);
    }
}
