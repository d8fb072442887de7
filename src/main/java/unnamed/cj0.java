package unnamed;

import android.view.MotionEvent;

/**
 * The listener of a chart's gestures (the name is the obfuscator's).
 */
public interface cj0 {

    /** A long press on the chart. */
    void a(MotionEvent me);

    /** A single tap on the chart. */
    void b(MotionEvent me);

    void onGestureStart(MotionEvent me, bj0.a lastGesture);

    void onGestureEnd(MotionEvent me, bj0.a lastGesture);
}
