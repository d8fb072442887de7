/*
 * Pairs a full request with a thumbnail request and answers the Request calls for both. begin
 * starts whichever is not already going, and clear clears both. Completion counts when either one
 * is complete, while running follows only the full one. setRequests must be called before any
 * other method, since each of them dereferences both fields.
 */
package unnamed;

/**
 * Runs a full request and its thumbnail together; the full one decides completion.
 */
public final class ThumbnailRequestCoordinator implements RequestCoordinator, Request {

    public final RequestCoordinator parent;

    public Request full;

    public Request thumb;

    public ThumbnailRequestCoordinator(RequestCoordinator parent) {
        this.parent = parent;
    }

    public void setRequests(Request full, Request thumb) {
        this.full = full;
        this.thumb = thumb;
    }

    @Override
    public void begin() {
        // Once the full request is complete, the thumbnail is not started again.
        if (!full.isComplete() && !thumb.isRunning()) {
            thumb.begin();
        }
        if (!full.isRunning()) {
            full.begin();
        }
    }

    @Override
    public void clear() {
        thumb.clear();
        full.clear();
    }

    @Override
    public boolean isRunning() {
        return full.isRunning();
    }

    @Override
    public boolean isComplete() {
        return full.isComplete() || thumb.isComplete();
    }

    @Override
    public boolean isEquivalentTo(Request other) {
        if (!(other instanceof ThumbnailRequestCoordinator)) {
            return false;
        }
        ThumbnailRequestCoordinator that = (ThumbnailRequestCoordinator) other;
        return full.isEquivalentTo(that.full) && thumb.isEquivalentTo(that.thumb);
    }
}
