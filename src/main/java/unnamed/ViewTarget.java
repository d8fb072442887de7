package unnamed;

import android.view.View;

/**
 * A target that is a view: the view's tag keeps its request.
 */
public class ViewTarget<T extends View, Z> implements Target<Z> {

    public final T view;

    public ViewTarget(T view) {
        this.view = view;
    }

    @Override
    public Request getRequest() {
        Object tag = view.getTag();
        return tag instanceof Request ? (Request) tag : null;
    }

    @Override
    public void setRequest(Request request) {
        view.setTag(request);
    }
}
