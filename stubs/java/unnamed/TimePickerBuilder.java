package unnamed;

import android.app.TimePickerDialog;
import android.support.v4.app.FragmentManager;

import java.util.Calendar;

/** Stand-in for BetterPickers' TimePickerBuilder (not served): the platform time picker. */
public class TimePickerBuilder {

    public interface TimeSetHandler {
        void onTimeSet(int reference, int hourOfDay, int minute);
    }

    public FragmentManager manager;
    public int styleResId;
    public TimeSetHandler handler;

    public TimePickerBuilder setFragmentManager(FragmentManager manager) { this.manager = manager; return this; }
    public TimePickerBuilder setStyleResId(int styleResId) { this.styleResId = styleResId; return this; }
    public TimePickerBuilder addTimeSetHandler(TimeSetHandler handler) { this.handler = handler; return this; }

    public void show() {
        Calendar now = Calendar.getInstance();
        PickerDialog.show(manager, context -> new TimePickerDialog(context, (view, h, m) -> {
            if (handler != null) handler.onTimeSet(0, h, m);
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true));
    }
}
