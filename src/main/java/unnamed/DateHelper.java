/*
 * Formats the current time as yyyy-MM-dd HH-mm. Hyphens replace the time colon, and Locale.US
 * fixes the digits as 0–9.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date text for titles. */
public class DateHelper {
    public static String formatNow() {
        return new SimpleDateFormat("yyyy-MM-dd HH-mm", Locale.US).format(new Date());
    }
}
