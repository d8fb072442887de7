package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * The chart's view port: the content rectangle inside the chart's bounds, and the touch matrix
 * that zooming and dragging apply to what is drawn.
 */
public class ViewPortHandler {

    public final Matrix touchMatrix = new Matrix();
    public final RectF contentRect = new RectF();
    public float chartHeight;

    public Matrix getTouchMatrix() {
        return touchMatrix;
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public float chartHeight() {
        return chartHeight;
    }

    public float contentWidth() {
        return contentRect.width();
    }

    public float contentHeight() {
        return contentRect.height();
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float offsetLeft() {
        return contentRect.left;
    }

    public float offsetTop() {
        return contentRect.top;
    }

    /** The space under the content, down to the chart's bottom edge. */
    public float offsetBottom() {
        return chartHeight - contentRect.bottom;
    }
}
