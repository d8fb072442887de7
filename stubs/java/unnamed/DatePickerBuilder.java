package unnamed;

import android.app.DatePickerDialog;
import android.support.v4.app.FragmentManager;

import java.util.Calendar;

/** Stand-in for BetterPickers' DatePickerBuilder (not served): the platform date picker. */
public class DatePickerBuilder {

    public interface DateSetHandler {
        void onDateSet(int reference, int year, int monthOfYear, int dayOfMonth);
    }

    public FragmentManager manager;
    public int styleResId;
    public int year = Calendar.getInstance().get(Calendar.YEAR);
    public boolean yearOptional;
    public DateSetHandler handler;

    public DatePickerBuilder setFragmentManager(FragmentManager manager) { this.manager = manager; return this; }
    public DatePickerBuilder setStyleResId(int styleResId) { this.styleResId = styleResId; return this; }
    public DatePickerBuilder setYear(int year) { this.year = year; return this; }
    public DatePickerBuilder setYearOptional(boolean optional) { this.yearOptional = optional; return this; }
    public DatePickerBuilder addDateSetHandler(DateSetHandler handler) { this.handler = handler; return this; }

    public void show() {
        Calendar now = Calendar.getInstance();
        PickerDialog.show(manager, context -> new DatePickerDialog(context, (view, y, m, d) -> {
            if (handler != null) handler.onDateSet(0, y, m, d);
        }, year, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)));
    }
}
