/*
 * Always stores the push token locally. Then, only when a session with a Party exists, it posts
 * the token as an FcmToken add for that party's account and this device's id. The reply is only
 * logged, so a failed registration is not retried here.
 */
package unnamed;

import android.content.Context;

import com.valrodex.coredroid.entities.OpType;
import com.valrodex.payment.application.Francy;
import com.valrodex.payment.entities.FcmToken;
import com.valrodex.payment.entities.Session;

/**
 * Keeps the push token and, once a user is logged in, registers it with the server for the
 * user's account.
 */
public class TokenStore {

    public static void save(Context context, String token) {
        // Saved before the session check, so a token that arrives before login is still kept.
        SessionManager.putString("fcm_token", token);
        Session session = SessionManager.getSession();
        if (session == null || session.Party == null) {
            return;
        }
        FcmToken fcmToken = new FcmToken();
        fcmToken.AccountID = session.Party.AccountID;
        fcmToken.Key = Francy.deviceId;
        fcmToken.Token = token;
        new ClientQuery().executeApi("FcmToken", OpType.Add, GsonProvider.getGson().toJson(fcmToken), new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                CoreUtils.log("fcm token registered");
            }

            @Override
            public void onError(String message) {
                CoreUtils.log("fcm token not registered: " + message);
            }
        });
    }
}
