package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;

@KeepForSdk
public abstract class PendingResult<R extends ApiResultBase> {

    /**
     * A callback with one method that is handed a Status.
     */
    @KeepForSdk
    public interface a {
        @KeepForSdk
        void a(Status status);
    }

}
