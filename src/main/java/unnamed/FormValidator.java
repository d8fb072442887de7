package unnamed;

import android.content.Context;
import android.widget.EditText;

/** The forms' checks of a subscriber number and an amount; a failed check marks the field with its message. */
public class FormValidator {

    /** A mobile subscriber number has 9 digits and starts with 7; other services take any digits. */
    public static boolean isValidNumber(Context context, String number, String service) {
        if (number == null || !number.matches("\\d+")) return false;
        return !isMobile(service) || number.matches("7\\d{8}");
    }

    public static boolean isMobile(String service) {
        return service != null && (service.startsWith("YM") || service.startsWith("MTN") || service.startsWith("SabaFon")
                || service.equals("Y") || service.contains("موبايل") || service.contains("أم تي") || service.contains("سبأفون") || service.contains("واي"));
    }

    public static boolean validateNumber(Context context, EditText field, String service) {
        if (isValidNumber(context, field.getText().toString().trim(), service)) return true;
        return fail(field, "الرجاء قم بأدخال رقم المشترك");
    }

    public static boolean validateNumber(Context context, String number, String service) {
        if (isValidNumber(context, number, service)) return true;
        ErrorReporter.report(context, "الرجاء قم بأدخال رقم المشترك");
        return false;
    }

    /** An amount is present and above 0. */
    public static boolean validateAmount(Context context, EditText field) {
        try {
            if (Double.parseDouble(field.getText().toString().trim()) > 0) return true;
        } catch (NumberFormatException ignored) {
        }
        return fail(field, "الرجاء قم بأدخال المبلغ ");
    }

    public static boolean fail(EditText field, String message) {
        field.setError(message);
        field.requestFocus();
        return false;
    }
}
