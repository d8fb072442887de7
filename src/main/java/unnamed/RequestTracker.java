package unnamed;

import android.widget.ImageView;

/**
 * What the image requests share: the engine that loads them and the way view targets are made.
 */
public class RequestTracker {

    public final ImageEngine engine;

    public RequestTracker(ImageEngine engine) {
        this.engine = engine;
    }

    public <X> ViewTarget<ImageView, X> buildTarget(ImageView view, Class<X> transcodeClass) {
        return new ViewTarget<>(view);
    }

    public ImageEngine getEngine() {
        return engine;
    }
}
