package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Day stamps as the reports store them: yyyyMMdd as a number, e.g. 20240309.
 */
public class DateStamps {
    public static long current() {
        return Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
    }

    public static long fallback() {
        return current();
    }
}
