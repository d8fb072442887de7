package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * The base of a chart's touch listener (the names are the obfuscator's): the chart, the detector
 * of its taps and long presses, the touch mode and the last gesture, which the chart's gesture
 * listener is told of.
 */
public abstract class bj0<T extends PieRadarChartBase<?>> extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {

    /** The gestures. */
    public enum a { SINGLE_TAP, LONG_PRESS, ROTATE }

    /** The last gesture. */
    public a a_4;
    /** The touch mode: 0 until a gesture (6, rotating) takes the touch. */
    public int a_5;
    /** The chart. */
    public T a_6;
    /** Finds the taps and long presses among the chart's touches. */
    public GestureDetector a_7;
    /** The value that the last tap highlighted. */
    public Highlight lastHighlighted;

    public bj0(T chart) {
        a_6 = chart;
        a_7 = new GestureDetector(chart.getContext(), this);
    }

    /** The distance between a touch and the point where it started. */
    public static float a(float eventX, float startX, float eventY, float startY) {
        return (float) Math.hypot(eventX - startX, eventY - startY);
    }

    /** Highlights the value a tap selects; a tap on the highlighted value, or on none, clears it. */
    public void a(Highlight h, MotionEvent e) {
        boolean again = h != null && lastHighlighted != null && h.getIndex() == lastHighlighted.getIndex()
                && h.getDataSetIndex() == lastHighlighted.getDataSetIndex();
        lastHighlighted = again ? null : h;
        a_6.highlightValue(lastHighlighted);
    }

    /** A gesture starts: the chart's gesture listener is told. */
    public void b(MotionEvent e) {
        cj0 l = a_6.getOnChartGestureListener();
        if (l != null) {
            l.onGestureStart(e, a_4);
        }
    }

    /** A gesture ends: the chart's gesture listener is told. */
    public void a(MotionEvent e) {
        cj0 l = a_6.getOnChartGestureListener();
        if (l != null) {
            l.onGestureEnd(e, a_4);
        }
    }
}
