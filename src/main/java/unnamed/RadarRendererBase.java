package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The base of a radar chart's label renderer: the view port, the labels it draws and the paint of
 * their text.
 */
public abstract class RadarRendererBase {

    public ViewPortHandler viewPortHandler;
    public XAxisLabels xAxis;
    public ChartTransformer transformer;
    public Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarRendererBase(ViewPortHandler viewPortHandler, XAxisLabels labels, ChartTransformer transformer) {
        this.viewPortHandler = viewPortHandler;
        this.xAxis = labels;
        this.transformer = transformer;
    }

    public abstract void drawValues(Canvas canvas);

    public abstract void drawExtras(Canvas canvas);

    /** Draws a label at x, y, placed by the anchor (a share of its box) and turned by the angle. */
    public void drawValue(Canvas canvas, String text, double x, double y, PointD anchor, float angleDegrees) {
        ChartUtils.drawText(canvas, text, (float) x, (float) y, valuePaint, anchor, angleDegrees);
    }
}
