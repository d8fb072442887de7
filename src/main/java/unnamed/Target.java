package unnamed;

/**
 * Where a loaded image goes; it keeps the request that loads into it.
 */
public interface Target<R> {

    Request getRequest();

    void setRequest(Request request);
}
