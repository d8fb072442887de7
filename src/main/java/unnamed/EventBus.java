package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.Executor;

/**
 * Registers listeners for events of a given type.
 */
@KeepForSdk
public interface EventBus {

    /** Subscribe to an event. Listener is run through the given Executor. */
    @KeepForSdk
    <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> listener);

    /** Subscribe to an event. */
    @KeepForSdk
    <T> void subscribe(Class<T> type, EventHandler<? super T> listener);
}
