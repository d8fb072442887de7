package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrodex.payment.application.Francy;
import com.valrodex.payment.entities.ServerInfo;
import com.valrodex.payment.entities.Session;

/**
 * Keeps the session, the temporary session, the server info and the access token in the app's
 * private preferences, as JSON. Saving null removes the entry.
 */
public class SecureStore {
    private static SecureStore instance;
    private final SharedPreferences preferences;

    private SecureStore(Context context) {
        preferences = context.getSharedPreferences("secure_store", Context.MODE_PRIVATE);
    }

    public static synchronized SecureStore getInstance() {
        if (instance == null) {
            instance = new SecureStore(Francy.getInstance());
        }
        return instance;
    }

    public Session getSession() {
        return read("session", Session.class);
    }

    public void saveSession(Session session) {
        write("session", session);
    }

    public Session getTempSession() {
        return read("temp_session", Session.class);
    }

    public void saveTempSession(Session session) {
        write("temp_session", session);
    }

    public ServerInfo getServerInfo() {
        return read("server_info", ServerInfo.class);
    }

    public void saveServerInfo(ServerInfo serverInfo) {
        write("server_info", serverInfo);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Hook run on every SessionManager preference write; nothing to do for plain values. */
    public void onValueWritten(String value) {
    }

    /** Hook run on every SessionManager preference read; nothing to do for plain values. */
    public void onValueRead(String value) {
    }

    private <T> T read(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : GsonProvider.getGson().fromJson(json, type);
    }

    private void write(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, GsonProvider.getGson().toJson(value)).apply();
        }
    }
}
