package unnamed;

/**
 * Hands a QueryThread's client list reply, parsed into rows, to the thread's callback.
 */
public class ClientListCallback implements ApiCallback {

    public final QueryThread thread;

    public ClientListCallback(QueryThread thread) {
        this.thread = thread;
    }

    @Override
    public void onSuccess(String data) {
        QueryThread.callbackOf(thread).onResult(QueryThread.parseResponseOf(thread, data));
    }

    @Override
    public void onError(String message) {
        QueryThread.callbackOf(thread).onError(new RuntimeException(message));
    }
}
