package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Implementations receive the client and a completionSource typed to Boolean.
 */
@KeepForSdk
public abstract class fm0<A extends ml0.b, L> {

    @KeepForSdk
    public abstract void execute(A client, qh1<Boolean> completionSource);

}
