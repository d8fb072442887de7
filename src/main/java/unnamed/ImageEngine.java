package unnamed;

/**
 * Loads and decodes the model of a begun request; the image library's engine provides it. It marks
 * the request complete (or no longer running) when it is done.
 */
public interface ImageEngine {

    void load(SingleRequestFactory.SingleRequest<?> request);
}
