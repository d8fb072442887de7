package unnamed;

import com.android.volley.Request;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.valrodex.payment.application.Francy;

import java.io.File;

/**
 * The app's one request queue, started on first use, with its disk cache in the app's cache folder.
 */
public class VolleySingleton {

    public static RequestQueue queue;

    public static synchronized RequestQueue getRequestQueue() {
        if (queue == null) {
            File dir = new File(Francy.getInstance().getCacheDir(), "volley");
            queue = new RequestQueue(new DiskBasedCache(dir), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }

    public static void addToRequestQueue(Request<?> request, String tag) {
        request.setTag(tag);
        getRequestQueue().add(request);
    }
}
