/*
 * Builds image-load requests. obtain copies every argument into a fresh SingleRequest and does not
 * start it. begin hands the request to the ImageEngine once, and clear resets it so it can begin
 * again. isEquivalentTo compares requests by what they load rather than where the result goes.
 */
package unnamed;

import android.content.Context;

/**
 * Makes the request that loads one model into one target.
 */
public final class SingleRequestFactory {

    /**
     * Each call returns a new object; nothing is reused or validated, and nothing loads until
     * begin is called.
     */
    public static <R> Request obtain(Context context, RequestTracker tracker, Object model, Class<R> transcodeClass,
                                      RequestOptions options, int overrideWidth, int overrideHeight, Priority priority,
                                      Target<R> target, RequestListener<R> targetListener, RequestListener<R> requestListener,
                                      RequestCoordinator coordinator, ImageEngine engine, TransitionFactory<?, ?> transition) {
        SingleRequest<R> request = new SingleRequest<>();
        request.context = context;
        request.model = model;
        request.transcodeClass = transcodeClass;
        request.options = options;
        request.overrideWidth = overrideWidth;
        request.overrideHeight = overrideHeight;
        request.priority = priority;
        request.target = target;
        request.targetListener = targetListener;
        request.requestListener = requestListener;
        request.coordinator = coordinator;
        request.engine = engine;
        request.transition = transition;
        return request;
    }

    public static final class SingleRequest<R> implements Request {
        public Context context;
        public Object model;
        public Class<R> transcodeClass;
        public RequestOptions options;
        public int overrideWidth;
        public int overrideHeight;
        public Priority priority;
        public Target<R> target;
        public RequestListener<R> targetListener;
        public RequestListener<R> requestListener;
        public RequestCoordinator coordinator;
        public ImageEngine engine;
        public TransitionFactory<?, ?> transition;
        public boolean running;
        public boolean complete;

        @Override
        public void begin() {
            // A second begin while running, or after completion, does nothing, so the engine gets
            // one load per start.
            if (running || complete) {
                return;
            }
            running = true;
            // The engine receives this request itself and reaches target, listeners and options
            // through its public fields.
            engine.load(this);
        }

        @Override
        public void clear() {
            // Resetting both flags is what lets begin run again; nothing is said to the engine.
            running = false;
            complete = false;
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public boolean isComplete() {
            return complete;
        }

        /**
         * Only size, model, transcode class and priority count. Two 100×100 requests for the same
         * model and class but different targets or options are equivalent.
         */
        @Override
        public boolean isEquivalentTo(Request other) {
            if (!(other instanceof SingleRequest)) {
                return false;
            }
            SingleRequest<?> that = (SingleRequest<?>) other;
            return overrideWidth == that.overrideWidth && overrideHeight == that.overrideHeight
                    && java.util.Objects.equals(model, that.model) && transcodeClass.equals(that.transcodeClass)
                    && priority == that.priority;
        }
    }
}
