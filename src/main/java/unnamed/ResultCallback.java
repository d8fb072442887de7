package unnamed;

/**
 * Receives one result, or null when there is none.
 */
public interface ResultCallback {

    void onResult(String result);
}
