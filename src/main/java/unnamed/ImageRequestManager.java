package unnamed;

/**
 * Starts and clears the image requests of one screen, with the screen's default options.
 * (Glide's request manager; not the app's RequestManager.)
 */
public class ImageRequestManager {

    public final RequestOptions defaultRequestOptions;

    public ImageRequestManager(RequestOptions defaultRequestOptions) {
        this.defaultRequestOptions = defaultRequestOptions;
    }

    public RequestOptions getDefaultRequestOptions() {
        return defaultRequestOptions;
    }

    public <T> TransitionFactory<?, T> getDefaultTransitionOptions(Class<T> transcodeClass) {
        return new GenericTransitionOptions<T>();
    }

    public void track(Target<?> target, Request request) {
        request.begin();
    }

    public void clear(Target<?> target) {
        Request request = target.getRequest();
        if (request != null) {
            request.clear();
            target.setRequest(null);
        }
    }
}
