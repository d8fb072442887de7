package unnamed;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the crash-reporting and analytics SDK that the app starts and tells who the user
 * is. No such service can be had here: the calls are logged and go nowhere.
 */
public class Bootstrap {

    public static void init(Application application) {
        Log.i("Bootstrap", "analytics stand-in started for " + application.getPackageName());
    }

    public static class UserInfo {
        private String name;
        private String id;
        private String phone;

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void submit() {
            Log.i("Bootstrap", "user " + id + " " + name + " " + phone);
        }
    }
}
