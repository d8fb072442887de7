package unnamed;

/**
 * The base of a chart's data renderers: the animation phase and the view port they draw in.
 */
public abstract class ChartDataRenderer {

    public PhaseAnimator animator;
    public ViewPortHandler viewPortHandler;

    public ChartDataRenderer(PhaseAnimator animator, ViewPortHandler viewPortHandler) {
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
    }
}
