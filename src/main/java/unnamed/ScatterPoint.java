package unnamed;

import com.github.mikephil.charting.data.Entry;

/**
 * An entry drawn at a height of its own (a candle's high) rather than at its value.
 */
public class ScatterPoint extends Entry {

    public float plotY;

    public ScatterPoint(float x, float value, float plotY) {
        super(value);
        this.x = x;
        this.plotY = plotY;
    }

    public float getPlotY() {
        return plotY;
    }
}
