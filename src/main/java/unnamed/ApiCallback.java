/*
 * The outcome of a server call: the reply text on success, or an error message.
 */
package unnamed;

public interface ApiCallback {
    void onSuccess(String data);

    void onError(String message);
}
