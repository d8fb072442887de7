package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A stream of values handed to its current subscribers. */
public class ObservableSubject<T> {

    public interface Listener<T> {
        void onNext(T value);
    }

    public final List<Listener<T>> listeners = new ArrayList<>();

    public void onNext(T value) {
        for (Listener<T> listener : new ArrayList<>(listeners)) listener.onNext(value);
    }

    public ObservableSubject<T> asObservable() {
        return this;
    }

    /** Subscribes; running the result unsubscribes. */
    public Runnable subscribe(Listener<T> listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }
}
