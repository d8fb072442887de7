package unnamed;

import android.graphics.Paint;

/**
 * The base of an axis renderer: the axis, the transformer of its values to pixels, the view port,
 * and the paints of its labels, line, grid and limit lines.
 */
public abstract class BaseAxisRenderer {

    public ViewPortHandler viewPortHandler;
    public ChartTransformer transformer;
    public AxisSettings renderSettings;
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint axisLinePaint = new Paint();
    public Paint gridPaint = new Paint();
    public Paint limitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseAxisRenderer(ViewPortHandler viewPortHandler, ChartTransformer transformer, AxisSettings axis) {
        this.viewPortHandler = viewPortHandler;
        this.transformer = transformer;
        this.renderSettings = axis;
        gridPaint.setStyle(Paint.Style.STROKE);
    }
}
