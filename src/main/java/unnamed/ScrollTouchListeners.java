/*
 * Grows the container while the finger drags upward and the list can scroll no further up, until
 * the container reaches screenHeight.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/** The expanded dialog's list touch: dragging the list up while it sits at its top grows the dialog to the screen. */
public class ScrollTouchListeners {

    public static View.OnTouchListener create(Activity activity, AbsListView list, ViewGroup container, int gravity,
                                              int screenHeight, int listHeight) {
        // A one-element array lets the lambda update the last position between events.
        float[] lastY = new float[1];
        return (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) lastY[0] = event.getRawY();
            else if (event.getAction() == MotionEvent.ACTION_MOVE && lastY[0] - event.getRawY() > 0
                    && container.getHeight() < screenHeight && !list.canScrollVertically(-1)) {
                ViewGroup.LayoutParams params = container.getLayoutParams();
                // The height grows by the distance moved and is capped at screenHeight: height
                // 800, lastY 500 and rawY 450 give 850.
                params.height = Math.min(screenHeight, container.getHeight() + (int) (lastY[0] - event.getRawY()));
                container.setLayoutParams(params);
                lastY[0] = event.getRawY();
            }
            // Returning false leaves the event to the list as well.
            return false;
        };
    }
}
