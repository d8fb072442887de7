package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Unregisters a listener from the client; implementations complete the source with whether it was removed.
 */
@KeepForSdk
public abstract class UnregisterListenerMethod<A extends Api.ClientMarker, L> {

    @KeepForSdk
    public abstract void unregisterListener(A client, TaskCompletion<Boolean> completionSource);

}
