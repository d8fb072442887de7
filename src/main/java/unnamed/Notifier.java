package unnamed;

import android.content.Context;

/** Sends an operation by SMS when there is no connection. */
public class Notifier {

    public static void send(Context context, String title, String info, long[] values) {
        throw new UnsupportedOperationException("not yet: Payments, bills and bundles");
    }

    public static void sendSms(Context context, String title, String info, long[] values) {
        send(context, title, info, values);
    }
}
