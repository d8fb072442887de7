/*
 * Helpers for optional JSON fields: a null value or list leaves its key out, and a missing key
 * reads back as null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import java.util.List;

/**
 * Writes and reads the optional fields of the JSON models: a null value leaves its key out.
 */
public final class JsonUtils {

    public static void write(JSONStringer writer, String key, Object value) throws JSONException {
        if (value != null) {
            writer.key(key).value(value);
        }
    }

    public static Long readLong(JSONObject object, String key) throws JSONException {
        // A present key that does not hold a number makes getLong throw JSONException.
        return object.has(key) ? object.getLong(key) : null;
    }

    /**
     * Each item is written inside its own object, and writeToJson adds only its fields. A null
     * list leaves the key out, while an empty list writes [].
     */
    public static void writeArray(JSONStringer writer, String key, List<? extends JsonSerializable> items) throws JSONException {
        if (items != null) {
            writer.key(key).array();
            for (JsonSerializable item : items) {
                writer.object();
                item.writeToJson(writer);
                writer.endObject();
            }
            writer.endArray();
        }
    }

}
