/*
 * Receives a balance request's outcome: a success flag and balance text.
 */
package unnamed;

public interface BalanceCallback {
    void onResult(boolean success, String balance);
}
