package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the typed properties of an event.
 */
public final class PropertyParser {

    /** The properties under "typedProperties", or null when the key is missing. */
    public static List<PropertyValue> readProperties(JSONObject object) throws JSONException {
        JSONArray array = object.optJSONArray("typedProperties");
        if (array == null) {
            return null;
        }
        List<PropertyValue> properties = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            PropertyValue property = new PropertyValue();
            property.readFromJson(array.getJSONObject(i));
            properties.add(property);
        }
        return properties;
    }
}
