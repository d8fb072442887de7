package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.List;

/** Fills a spinner from a list, and checks that text fields are filled. */
public class SpinnerUtils {

    public static void setupSpinner(Context context, Spinner spinner, List<String> items) {
        ViewUtils.populateSpinner(context, spinner, items);
    }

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
