/*
 * Sends numbered IPC requests through one process-wide instance. getInstance creates it lazily
 * with a single-thread scheduled executor. enqueue hands each request to the current
 * MessengerConnection and returns the task that completes with its reply.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.util.Log;

import java.util.concurrent.ScheduledExecutorService;

public final class MessengerClient {
   public final ScheduledExecutorService executor;
   public MessengerConnection queue = new MessengerConnection(this, null);
   /**
    * Starts at 1; nextRequestId returns the current value and then increments it under the
    * instance lock, so concurrent callers never get the same id.
    */
   public int requestCounter = 1;
   public final Context appContext;
   public static MessengerClient instance;

   @VisibleForTesting
   public MessengerClient(Context context, ScheduledExecutorService executor) {
      this.executor = executor;
      // Keeps the application context rather than the passed one, so the singleton does not hold
      // on to an activity.
      this.appContext = context.getApplicationContext();
   }

   public static synchronized MessengerClient getInstance(Context context) {
      if (instance == null) {
         instance = new MessengerClient(context, ExecutorFactories.getFactory().newScheduledExecutor(1, new NamingThreadFactory("MessengerIpcClient"), ThreadPriority.IPC_CLIENT));
      }
      return instance;
   }

   public final synchronized int nextRequestId() {
      return this.requestCounter++;
   }

   public final TaskResult<Void> sendVoidRequest(int what, Bundle data) {
      return this.enqueue(new VoidRequest(this.nextRequestId(), 2, data));
   }

   public final TaskResult<Bundle> sendBundleRequest(int what, Bundle data) {
      return this.enqueue(new BundleDataRequest(this.nextRequestId(), 1, data));
   }

   /**
    * Synchronized so that replacing queue and offering to it cannot interleave between threads.
    * The StringBuilder capacity 9 matches the length of "Queueing ". The offer result on the
    * replacement connection is not checked.
    */
   public final synchronized <T> TaskResult<T> enqueue(PendingRequest<T> request) {
      if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
         String requestText = String.valueOf(request);
         Log.d("MessengerIpcClient", (new StringBuilder(9 + String.valueOf(requestText).length())).append("Queueing ").append(requestText).toString());
      }

      // a connection that no longer accepts requests is replaced by a fresh one
      if (!this.queue.offer(request)) {
         this.queue = new MessengerConnection(this, null);
         this.queue.offer(request);
      }

      return request.completion.getTask();
   }

   public static Context getAppContext(MessengerClient client) {
      return client.appContext;
   }

   public static ScheduledExecutorService getExecutor(MessengerClient client) {
      return client.executor;
   }
}
