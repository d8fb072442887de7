package unnamed;

/**
 * Holds a completion listener and the lock under which it is called.
 */
public final class CompletionListenerHolder {

    public final Object lock = new Object();

    public OnRefreshListener listener;

    public CompletionListenerHolder(OnRefreshListener listener) {
        this.listener = listener;
    }

    public static Object getLock(CompletionListenerHolder holder) {
        return holder.lock;
    }

    public static OnRefreshListener getListener(CompletionListenerHolder holder) {
        return holder.listener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
