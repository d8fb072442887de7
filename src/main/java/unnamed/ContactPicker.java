package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.TextView;

/** Reads the number of a contact picked from the phone book, and shows a number's contact name. */
public class ContactPicker {

    /** The picked phone's number, without spaces, dashes, brackets, '+' or the country code 967. */
    public static String getNumber(Context context, Intent data) {
        String number = "";
        try (Cursor cursor = context.getContentResolver().query(data.getData(),
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) number = cursor.getString(0);
        }
        number = number.replaceAll("[\\s\\-()+]", "");
        if (number.startsWith("00967")) number = number.substring(5);
        else if (number.startsWith("967")) number = number.substring(3);
        return number;
    }

    public static void showContactName(Context context, String number, TextView view) {
        try (Cursor cursor = context.getContentResolver().query(
                Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            view.setText(cursor != null && cursor.moveToFirst() ? cursor.getString(0) : "");
        } catch (Exception e) {
            view.setText("");
        }
    }
}
