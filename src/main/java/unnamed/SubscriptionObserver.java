/*
 * A Subscriber whose onSubscribe parameter is marked non-null.
 */
package unnamed;

import io.reactivex.annotations.Beta;
import io.reactivex.annotations.NonNull;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

@Beta
public interface SubscriptionObserver<T> extends Subscriber<T> {

    @Override
    void onSubscribe(@NonNull Subscription s);
}
