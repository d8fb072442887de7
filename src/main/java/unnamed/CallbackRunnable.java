/*
 * Wraps a ResultHolder.Callback in a Runnable whose run passes it to
 * ResultHolder.Callback.dispatch.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final ResultHolder.Callback callback;
    public CallbackRunnable(ResultHolder.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ResultHolder.Callback.dispatch(this.callback);
    }
}
