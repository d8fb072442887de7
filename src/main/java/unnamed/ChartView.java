package unnamed;

/**
 * Holds a completion listener and the lock under which it is called.
 */
public final class ChartView {

    public final Object lock = new Object();

    public OnRefreshListener listener;

    public ChartView(OnRefreshListener listener) {
        this.listener = listener;
    }

    public static Object getLock(ChartView view) {
        return view.lock;
    }

    public static OnRefreshListener getListener(ChartView view) {
        return view.listener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
