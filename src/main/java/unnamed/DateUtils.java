/*
 * Date helpers built on SimpleDateFormat, each method creating its own formatter per call;
 * getCurrentTime gives 24-hour hours and minutes.
 */
package unnamed;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String getCurrentTime() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        return df.format(c.getTime());
    }

    public static Date parseDate(String s, String format) {
        Log.i("date","parseDate ");
        Date parsed=null;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
           // On a parse failure the error is logged and null is returned.
           return parsed = sdf.parse(s);
        } catch (ParseException e) {
            Log.i("date","error parsing date"+e.getMessage());
            e.printStackTrace();
        }
        return parsed;
    }

    public static String getCurrentDate() {

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
        String sdate = df.format(c.getTime());
        SimpleDateFormat sd = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        try {
            // SimpleDateFormat.parse(String) reads from the start and ignores trailing text, so
            // reparsing with the shorter pattern drops the time, leaving day/month/four-digit
            // year.
            sdate = sd.format(sd.parse(sdate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdate;
    }
}
