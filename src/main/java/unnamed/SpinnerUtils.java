package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.List;

/** Fills spinners from a list (under every name the screens use), resets them, and checks text fields. */
public class SpinnerUtils {

    public static void setupSpinner(Context context, Spinner spinner, List<String> items) {
        ViewUtils.populateSpinner(context, spinner, items);
    }

    public static void setup(Context context, Spinner spinner, List<String> items) { setupSpinner(context, spinner, items); }
    public static void fill(Context context, Spinner spinner, List<String> items) { setupSpinner(context, spinner, items); }
    public static void fillSpinner(Context context, Spinner spinner, List<String> items) { setupSpinner(context, spinner, items); }
    public static void bindSpinner(Context context, Spinner spinner, List<String> items) { setupSpinner(context, spinner, items); }
    public static void bindItems(Context context, Spinner spinner, List<String> items) { setupSpinner(context, spinner, items); }
    public static void setItems(Context context, Spinner spinner, List<String> items) { setupSpinner(context, spinner, items); }
    public static void setupAdapter(Context context, Spinner spinner, List<String> items) { setupSpinner(context, spinner, items); }

    public static void resetSelection(Spinner... spinners) { ViewUtils.clear(spinners); }
    public static void resetSpinners(Spinner... spinners) { ViewUtils.clear(spinners); }
    public static void clearFields(EditText... fields) { ViewUtils.clear(fields); }

    /** True when every field holds text; an empty one is marked. */
    public static boolean validateFields(EditText... fields) {
        for (EditText field : fields) {
            if (ViewUtils.isEmpty(field)) {
                field.setError("الرجاء قم بأدخال البيانات");
                field.requestFocus();
                return false;
            }
        }
        return true;
    }
}
