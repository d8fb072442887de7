package unnamed;

/**
 * The resolution node of a ConstraintAnchor: the node it resolves against and the offset from it.
 */
public class ResolutionAnchor {
    public final ConstraintAnchor anchor;
    public ResolutionAnchor target;
    public float offset;

    public ResolutionAnchor(ConstraintAnchor anchor) {
        this.anchor = anchor;
    }

    public void reset() {
        target = null;
        offset = 0;
    }
}
