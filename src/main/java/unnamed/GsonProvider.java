package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson the app shares. Dates go over the wire as ISO local date-times.
 */
public class GsonProvider {
    private static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();

    public static Gson getGson() {
        return gson;
    }

    public static Gson get() {
        return gson;
    }
}
