/*
 * Volley retry policy that counts retries and grows the timeout on each retry, rethrowing the
 * error once the count passes the retry limit. Volley reads getCurrentTimeout for each attempt and
 * calls retry after a failure, so the timeout changes only through retry.
 */
package unnamed;

public class BackoffRetryPolicy implements com.android.volley.RetryPolicy {
   
    public int currentRetryCount;
    
    public int currentTimeoutMs;

    public final int maxNumRetries;

    public final float backoffMultiplier;

    public BackoffRetryPolicy() {
       // Defaults are a 2500 ms timeout, one retry and a multiplier of 1.0.
       this(2500, 1, 1.0f);
    }

    public BackoffRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.currentTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
 
    @Override
    public int getCurrentTimeout() {
        return currentTimeoutMs;
    }
 
    @Override
    public int getCurrentRetryCount() {
        return currentRetryCount;
    }

    @Override
    public void retry(com.android.volley.VolleyError error) throws com.android.volley.VolleyError {
        // The count rises first, then the timeout grows by itself times the multiplier: 2500 ms at
        // 1.0 becomes 5000 ms, and the cast truncates the added amount.
        currentRetryCount++;
        // Grow the timeout by the backoff multiplier for the next attempt
        currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);
        // The check uses <=, so with maxNumRetries 1 the first retry (count 1) passes and the
        // second (count 2) rethrows.
        if (!hasAttemptRemaining()) {
            throw error;
        }
    }

    public boolean hasAttemptRemaining() {
        return currentRetryCount <= maxNumRetries;
    }
}
