package unnamed;

/**
 * The share of a chart drawn while it animates in: 1 when no animation runs.
 */
public class PhaseAnimator {

    public float phaseX = 1f;

    public float getPhaseX() {
        return phaseX;
    }
}
