package unnamed;

import com.android.volley.Cache;
import com.android.volley.CacheDispatcher;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request dispatch queue with a thread pool of dispatchers.
 * <p>
 * Calling {@link #add(Request)} will enqueue the given Request for dispatch,
 * resolving from either cache or network on a worker thread; results are handed
 * to the ResponseDelivery.
 */
public class RequestQueue extends com.android.volley.RequestQueue {

    /**
     * Used for generating monotonically-increasing sequence numbers for requests.
     */
    public final AtomicInteger sequenceGenerator = new AtomicInteger();

    /**
     * The set of all requests currently being processed by this RequestQueue. A Request
     * will be in this set if it is waiting in any queue or currently being processed by
     * any dispatcher.
     */
    public final Set<Request<?>> currentRequests = new HashSet<>();

    /**
     * The cache triage queue.
     */
    public final PriorityBlockingQueue<Request<?>> cacheQueue = new PriorityBlockingQueue<>();

    /**
     * The queue of requests that are actually going out to the network.
     */
    public final PriorityBlockingQueue<Request<?>> networkQueue = new PriorityBlockingQueue<>();

    /**
     * Number of network request dispatcher threads to start.
     */
    private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 4;

    /**
     * The cache.
     */
    public final Cache cache;

    /**
     * The network interface for processing requests.
     */
    public final Network network;

    /**
     * The response delivery mechanism.
     */
    public final ResponseDelivery delivery;

    /**
     * The network dispatchers.
     */
    public final NetworkDispatcher[] networkDispatchers;

    /**
     * The cache dispatcher.
     */
    public CacheDispatcher cacheDispatcher;

    /**
     * Read under its own monitor in finish(); code that adds or removes listeners has to lock this
     * same list.
     */
    public final List<RequestFinishedListener> finishedListeners = new ArrayList<>();

    /**
     * Creates the worker pool. Processing will not begin until {@link #start()} is called.
     *
     * @param cache   A Cache to use for responses
     * @param network A Network for performing requests
     */
    public RequestQueue(Cache cache, Network network) {
        // Starts four network dispatcher threads.
        this(cache, network, DEFAULT_NETWORK_THREAD_POOL_SIZE);
    }

    /**
     * Creates the worker pool. Processing will not begin until {@link #start()} is called.
     *
     * @param cache                A cache to use for responses
     * @param network              A network for performing requests
     * @param threadPoolSize       Number of network dispatcher threads to create
     */
    public RequestQueue(Cache cache, Network network, int threadPoolSize) {
        // Results go out through a Handler bound to the main looper.
        this(cache, network, threadPoolSize,
                new ExecutorDelivery(new Handler(Looper.getMainLooper())));
    }


    /**
     * Creates the worker pool. Processing will not begin until {@link #start()} is called.
     *
     * @param cache                A cache to use for responses
     * @param network              A network for performing requests
     * @param threadPoolSize       Number of network dispatcher threads to create
     * @param delivery             A ResponseDelivery interface for posting responses and errors
     */
    public RequestQueue(Cache cache, Network network, int threadPoolSize,
                        ResponseDelivery delivery) {
        super(cache, network, threadPoolSize, delivery);
        this.cache = cache;
        this.network = network;
        // The array length fixes how many network dispatchers start() creates. A size of 0 starts
        // none, and a negative size throws NegativeArraySizeException.
        this.networkDispatchers = new NetworkDispatcher[threadPoolSize];
        this.delivery = delivery;
    }

    /**
     * Gets a sequence number.
     */
    public int getSequenceNumber() {
        // Pre-increment, so the first number handed out is 1. The value wraps to negative after
        // Integer.MAX_VALUE calls.
        return sequenceGenerator.incrementAndGet();
    }

    /**
     * Returns the cache used by this request queue.
     */
    public Cache getCache() {
        return cache;
    }

    /**
     * A simple predicate or filter interface for Requests, for use by
     * {@link RequestQueue#cancelMatching(RequestFilter)}.
     */
    public interface RequestFilter {
        boolean matches(Request<?> request);
    }

    /**
     * Cancels all requests in this queue for which the given filter applies.
     * @param filter The filtering function to use
     */
    public void cancelMatching(RequestFilter filter) {
        // Holding the set's lock stops add and finish from changing it mid-iteration, which would
        // throw ConcurrentModificationException. The filter runs under this lock, so it must not
        // add or finish requests on this queue.
        synchronized (currentRequests) {
            for (Request<?> request : currentRequests) {
                if (filter.matches(request)) {
                    request.cancel();
                }
            }
        }
    }

    /**
     * Cancels all requests in this queue with the given tag. Tag must be non-null
     * and equality is by identity.
     */
    public void cancelAll(final Object tag) {
        // Without this check, identity comparison would cancel every request whose tag is null.
        if (tag == null) {
            throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        }
        cancelMatching(new RequestFilter() {
            @Override
            public boolean matches(Request<?> request) {
                // Uses identity, not equals(), so an equal but distinct tag object matches
                // nothing.
                return request.getTag() == tag;
            }
        });
    }

    /**
     * Adds a Request to the dispatch queue.
     * @param request The request to service
     * @return The passed-in request
     */
    public <T> Request<T> add(Request<T> request) {
        // Tag the request as belonging to this queue and add it to the set of current requests.
        request.setRequestQueue(this);
        // The request is registered before it can reach a queue. A dispatcher that finishes it
        // quickly will then always find it in the set to remove.
        synchronized (currentRequests) {
            currentRequests.add(request);
        }

        // Process requests in the order they are added.
       request.setSequence(getSequenceNumber());
        // The sequence number is set before enqueueing, so it is already present when the priority
        // queues order the request.
        request.addMarker("add-to-queue");

            // Requests that should not be cached skip the cache queue.
            if (!request.shouldCache()) {
                // Skips the cache dispatcher entirely.
                networkQueue.add(request);
            }else {
                cacheQueue.add(request);
            }
        return request;
    }

    /**
     * Removing a request that is not in the set does nothing, but listeners are still notified, so
     * a second call notifies them again. Listeners run synchronously on the calling thread while
     * the list's lock is held.
     */
    public <T> void finish(Request<T> request) {
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }
        synchronized (finishedListeners) {
            // The list is raw-typed, so each listener is called as a RequestFinishedListener<T>
            // with no runtime check.
            for (RequestFinishedListener<T> listener : finishedListeners) {
                listener.onRequestFinished(request);
            }
        }
    }

    /**
     * Starts the dispatchers in this queue.
     */
    public void start() {
        // Quits dispatchers from any earlier start(), so a restart doesn't leave extra threads
        // taking from the same queues.
        stop();  // Make sure any currently running dispatchers are stopped.
        // Create the cache dispatcher and start it.
        cacheDispatcher = new CacheDispatcher(cacheQueue, networkQueue, cache, delivery);
        cacheDispatcher.start();

        // Create network dispatchers (and corresponding threads) up to the pool size.
        for (int i = 0; i < networkDispatchers.length; i++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(networkQueue, network,
                    cache, delivery);
            // Stored so that stop() can quit it later.
            networkDispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
    }



    /**
     * Stops the cache and network dispatchers.
     */
    public void stop() {
        // Null until the first start().
        if (cacheDispatcher != null) {
            cacheDispatcher.quit();
        }
        for (int i = 0; i < networkDispatchers.length; i++) {
            // Slots stay null until start() fills them.
            if (networkDispatchers[i] != null) {
                networkDispatchers[i].quit();
            }
        }
    }

    /**
     * Callback interface for requests that have been removed from this queue.
     */
  public interface RequestFinishedListener<T> {
      /** Called when a request has finished processing. */
       void onRequestFinished(Request<T> request);
   }
}
