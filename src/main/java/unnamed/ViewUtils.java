/*
 * Static helpers for the form screens. The visibility, enabling and clearing helpers skip null
 * views, so callers can pass views that a layout may lack.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/** The screens' view helpers: logging, visibility, clearing, checks, spinners and short messages. */
public class ViewUtils {

    public static final String TAG = "francy";

    /**
     * String.valueOf turns a null message into "null" rather than passing null to Log.
     */
    public static void log(String message) { Log.i(TAG, String.valueOf(message)); }
    public static void logDebug(String message) { Log.d(TAG, String.valueOf(message)); }

    public static void show(View view) { if (view != null) view.setVisibility(View.VISIBLE); }
    public static void hide(View view) { if (view != null) view.setVisibility(View.GONE); }
    /**
     * The array itself must be non-null; hide skips null entries inside it.
     */
    public static void hideViews(View[] views) { for (View view : views) hide(view); }

    public static void prepareButton(View view) {
        show(view);
        if (view != null) view.setEnabled(true);
    }

    public static void setEnabled(boolean enabled, View[] views) {
        for (View view : views) if (view != null) view.setEnabled(enabled);
    }

    /** Empties text fields and labels, and puts spinners back on their first entry. */
    public static void clear(View... views) {
        for (View view : views) {
            // Spinners with entries go back to position 0, which setupSpinner fills with its
            // prompt. Any TextView, EditText and Button included, loses its text. Null and other
            // views are skipped.
            if (view instanceof Spinner) {
                if (((Spinner) view).getCount() > 0) ((Spinner) view).setSelection(0);
            } else if (view instanceof TextView) ((TextView) view).setText("");
        }
    }

    /**
     * Whitespace-only text counts as empty here and in isBlank, but not in isEmpty(String): "  "
     * is blank yet not empty.
     */
    public static boolean isEmpty(EditText field) { return field == null || field.getText().toString().trim().isEmpty(); }
    public static boolean isEmpty(String text) { return text == null || text.isEmpty(); }
    public static boolean isBlank(String text) { return text == null || text.trim().isEmpty(); }

    /** True when the field is empty; the field then shows the message. */
    public static boolean checkEmpty(EditText field, String message) {
        if (!isEmpty(field)) return false;
        // The error shows on the field and focus moves to it, so the user lands on the missing
        // input.
        field.setError(message);
        field.requestFocus();
        return true;
    }

    public static boolean hasSameText(EditText first, EditText second) {
        // The comparison is trimmed and case-sensitive: "12 " matches "12", but "ab" does not
        // match "AB".
        return first.getText().toString().trim().equals(second.getText().toString().trim());
    }

    /**
     * Only null is replaced; an empty string is returned as is.
     */
    public static String valueOrDefault(String value, String fallback) { return value == null ? fallback : value; }

    /** The number in the text, 0 when there is none. */
    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static void populateSpinner(Context context, Spinner spinner, List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /** Fills the spinner with the prompt as its first entry (the "none chosen" position 0). */
    public static void setupSpinner(Context context, Spinner spinner, List<String> items, String prompt) {
        // A new list is built, so the caller's list is untouched. Each item moves down one place:
        // items.get(i) sits at spinner position i + 1.
        List<String> all = new ArrayList<>();
        all.add(prompt);
        all.addAll(items);
        populateSpinner(context, spinner, all);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void displayMessage(Context context, String message) {
        // Nothing is shown for a null context or a null or empty message. The OK button only
        // dismisses the dialog.
        if (context == null || TextUtils.isEmpty(message)) return;
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
