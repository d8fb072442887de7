package unnamed;

import org.json.JSONObject;

/**
 * Types that build their JSONObject form with help from a JsonWriter.
 */
public interface JsonConvertible {
    JSONObject toJson(JsonWriter context);
}
