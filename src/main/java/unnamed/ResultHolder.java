package unnamed;

/**
 * Holds a result for the callback that is waiting on it.
 */
public final class ResultHolder {

    public interface Callback {

        void onResult();

        static void dispatch(Callback callback) {
            callback.onResult();
        }
    }
}
