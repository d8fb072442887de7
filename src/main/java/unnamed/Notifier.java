package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valrodex.payment.entities.Setting;

/**
 * Sends an operation by SMS when there is no connection: the SMS application opens, addressed to the company's
 * number (the session setting's ContactInfo), with the values in their fixed order joined by "#", then the info
 * when there is one. For example a top-up {5, 2, 1, 771234567, 500, 0, 1, 0} reads "5#2#1#771234567#500#0#1#0".
 */
public class Notifier {

    public static void send(Context context, String title, String info, long[] values) {
        StringBuilder text = new StringBuilder();
        for (long value : values) text.append(text.length() == 0 ? "" : "#").append(value);
        if (info != null && !info.isEmpty()) text.append('#').append(info);
        Setting setting = SessionManager.getSetting();
        String number = setting == null || setting.ContactInfo == null ? "" : setting.ContactInfo;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)).putExtra("sms_body", text.toString());
        context.startActivity(Intent.createChooser(intent, title));
    }
}
