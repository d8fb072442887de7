/*
 * Holds the signed-in session, the temporary session, the server info and the setting in static
 * fields, and falls back to SecureStore or shared preferences while a field is null. The session
 * and server-info getters do not copy the stored value back into their field. Their setters write
 * both the field and the store. The access token is kept apart under "at" and is replaced whenever
 * a session or temp session is set. String preference reads and writes pass through SecureStore's
 * onValueRead and onValueWritten hooks.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrodex.benateef.R;
import com.valrodex.payment.application.Francy;
import com.valrodex.payment.entities.ServerInfo;
import com.valrodex.payment.entities.Session;
import com.valrodex.payment.entities.Setting;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Keeps the signed-in session (and the copy kept for automatic login), the server info, the setting,
 * the balance and the access token, and builds the server's base URL from the raw config.
 */
public class SessionManager {

    public static Session session;
    public static ServerInfo serverInfo;
    public static Session tempSession;
    public static String mBaseUrl;

    public static Setting setting;
    public static SharedPreferences preferences;


    // clears the current session
    public static void clearSession() {
        // Passing null clears both the cached and stored session; the stored token goes with it.
        setSession(null);
        saveAccessToken(null);
    }

    public static SharedPreferences getPreferences() {
        if (preferences == null) {
            // Opened lazily on first use, in private mode, under the file named by
            // Francy.packageName.
            preferences = Francy.getInstance().getSharedPreferences(Francy.packageName, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static ServerInfo getServerInfo() {
        if (serverInfo != null)
            return serverInfo;
        return SecureStore.getInstance().getServerInfo();
    }

    public static void setServerInfo(ServerInfo serverInfo) {
        SessionManager.serverInfo = serverInfo;
        SecureStore.getInstance().saveServerInfo(serverInfo);
    }

    public static Session getSession() {
        if (session != null)
            return session;

        return SecureStore.getInstance().getSession();
    }

    public static Setting getSetting() {
        if (setting != null)
            return setting;

        // A missing key reads as "", so this is empty until setSetting has run once.
        String json = getStringPreference("pref_current_setting");
        if (!json.isEmpty()) {

            // Gson writes a null setting as the text "null", so setSetting(null) is read back here
            // as null and not parsed.
            if (!"null".equals(json)){

                // The parsed setting is cached, so later calls skip the preferences.
                setting = GsonProvider.getGson().fromJson(json, Setting.class);

                return setting;
            }
        }

        return null;
    }

    public static void setSetting(Setting setting) {
        SessionManager.setting = setting;
        putString("pref_current_setting", GsonProvider.getGson().toJson(setting));
    }

    public static void setSession(Session session) {
        if (session != null) {

            // A null Claims is stored as "", so readers of the stored session never see it as
            // null.
            if (session.Claims == null)
                session.Claims = "";
            // The session's token replaces the one under "at". When session is null the token is
            // left as it is, which is why clearSession clears it separately.
            saveAccessToken(session.AccessToken);
        }
        SessionManager.session = session;

        SecureStore.getInstance().saveSession(session);
    }

    public static String getAccessToken() {
        return SecureStore.getInstance().getString("at");
    }

    public static void saveAccessToken(String value) {
        SecureStore.getInstance().putString("at", value);
    }

    public static String getBalance() {
        return getStringPreference("balance");
    }

    public static void setBalance(String balance) {
        // Uses commit, which writes before returning and reports success; putString's apply
        // returns at once and writes in the background.
        commitString("balance", balance);
    }

    public static String getAppName() {
        return "benateef";
    }

    public static String getUserEmail() {

        return getStringPreference("pref_user_email");
    }

    public static void setUserEmail(String userEmail) {
        commitString("pref_user_email", userEmail);
    }

    public static void putString(String key, String val) {
        SharedPreferences.Editor editor = SessionManager.getPreferences().edit();
        SecureStore.getInstance().onValueWritten(val);
        editor.putString(key, val);
        editor.apply();
    }

    public static boolean commitString(String key, String val) {
        SharedPreferences.Editor editor = SessionManager.getPreferences().edit();
        SecureStore.getInstance().onValueWritten(val);
        editor.putString(key, val);
        return editor.commit();
    }

    public static String getStringPreference(String key) {
        // A missing key gives "", never null.
        String value = SessionManager.getPreferences().getString(key, "");
        SecureStore.getInstance().onValueRead(value);
        return value;
    }

    public static Session getTempSession() {
        if (tempSession != null)
            return tempSession;
        return SecureStore.getInstance().getTempSession();
    }

    public static void setTempSession(Session session) {
        tempSession = session;
        // session must be non-null here, unlike in setSession; its token replaces the stored one.
        saveAccessToken(session.AccessToken);
        SecureStore.getInstance().saveTempSession(session);
    }

    public static Properties loadConfig() {
        Properties properties = new Properties();
        // The stream is closed either way. If reading fails, the properties may stay empty, and
        // getBaseUrl then reads null for "ip" and "port".
        try (InputStream rawResource = Francy.getInstance().getResources().openRawResource(R.raw.config)) {
            properties.load(rawResource);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }

    public static String getBaseUrl() {
        // The URL is built once and reused; a value assigned to mBaseUrl directly takes its place.
        if (CoreUtils.isEmpty(mBaseUrl)) {
            Properties prope = loadConfig();
            String url = prope.getProperty("ip");
            String port = prope.getProperty("port");

            mBaseUrl = (Francy.getConfig().useHttps()? "https://": "http://") + url + ":" +  port + "/" + "PaymentService/api/v1/";
        }
        CoreUtils.log("mBaseUrl from prop;" + mBaseUrl);


        return mBaseUrl;
    }

}
