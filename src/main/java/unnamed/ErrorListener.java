/*
 * Lets an ErrorHandler act as a RemoteServiceClient failure listener. The handler is fixed at
 * construction and receives each ErrorInfo as it arrives.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * Forwards connection failures to the wrapped handler.
 */
public final class ErrorListener implements RemoteServiceClient.ConnectionFailedListener {
    public final ErrorHandler handler;

    public ErrorListener(final ErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onConnectionFailed(@NonNull final ErrorInfo info) {
        handler.handleError(info);
    }
}
