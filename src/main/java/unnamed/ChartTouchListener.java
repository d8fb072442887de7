package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * The base of a chart's touch listener: the chart, the detector
 * of its taps and long presses, the touch mode and the last gesture, which the chart's gesture
 * listener is told of.
 */
public abstract class ChartTouchListener<T extends PieRadarChartBase<?>> extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {

    /** The gestures. */
    public enum ChartGesture { SINGLE_TAP, LONG_PRESS, ROTATE }

    /** The last gesture. */
    public ChartGesture lastGesture;
    /** The touch mode: 0 until a gesture (6, rotating) takes the touch. */
    public int touchMode;
    /** The chart. */
    public T chart;
    /** Finds the taps and long presses among the chart's touches. */
    public GestureDetector gestureDetector;
    /** The value that the last tap highlighted. */
    public Highlight lastHighlighted;

    public ChartTouchListener(T chart) {
        this.chart = chart;
        gestureDetector = new GestureDetector(chart.getContext(), this);
    }

    /** The distance between a touch and the point where it started. */
    public static float distance(float eventX, float startX, float eventY, float startY) {
        return (float) Math.hypot(eventX - startX, eventY - startY);
    }

    /** Highlights the value a tap selects; a tap on the highlighted value, or on none, clears it. */
    public void performHighlight(Highlight h, MotionEvent e) {
        boolean again = h != null && lastHighlighted != null && h.getIndex() == lastHighlighted.getIndex()
                && h.getDataSetIndex() == lastHighlighted.getDataSetIndex();
        lastHighlighted = again ? null : h;
        chart.highlightValue(lastHighlighted);
    }

    /** A gesture starts: the chart's gesture listener is told. */
    public void startAction(MotionEvent e) {
        OnChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) {
            l.onGestureStart(e, lastGesture);
        }
    }

    /** A gesture ends: the chart's gesture listener is told. */
    public void endAction(MotionEvent e) {
        OnChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) {
            l.onGestureEnd(e, lastGesture);
        }
    }
}
