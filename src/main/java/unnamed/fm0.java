package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Implementations receive the client and a completionSource typed to Boolean.
 */
@KeepForSdk
public abstract class fm0<A extends Api.ClientMarker, L> {

    @KeepForSdk
    public abstract void execute(A client, TaskCompletion<Boolean> completionSource);

}
