package unnamed;

import android.view.MotionEvent;

/**
 * The listener of a chart's gestures.
 */
public interface OnChartGestureListener {

    /** A long press on the chart. */
    void onChartLongPressed(MotionEvent me);

    /** A single tap on the chart. */
    void onChartSingleTapped(MotionEvent me);

    void onGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastGesture);

    void onGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastGesture);
}
