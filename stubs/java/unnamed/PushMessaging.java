package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Firebase Messaging's topic subscription (no Firebase here): keeps the topics this device
 * subscribed to and reports each subscription as done.
 */
public class PushMessaging {

    public interface Result {
        boolean isSuccessful();
    }

    public interface OnCompleteListener {
        void onComplete(Result result);
    }

    public static final PushMessaging instance = new PushMessaging();
    public final Set<String> topics = new LinkedHashSet<>();

    public static PushMessaging getInstance() {
        return instance;
    }

    public Subscription subscribeToTopic(String topic) {
        return new Subscription(topic != null && topics.add(topic) || topics.contains(topic));
    }

    /** A subscription's outcome, handed to its listeners. */
    public static class Subscription implements Result {
        public final boolean successful;

        public Subscription(boolean successful) {
            this.successful = successful;
        }

        @Override
        public boolean isSuccessful() {
            return successful;
        }

        public Subscription addOnCompleteListener(OnCompleteListener listener) {
            listener.onComplete(this);
            return this;
        }
    }
}
