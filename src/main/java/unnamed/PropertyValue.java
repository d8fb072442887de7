/*
 * Holds one typed property of an event and reads and writes it as a JSON object with type, name
 * and value keys. Equality and hashing cover all three fields.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * One typed property of an event: its type ("string", "long", ...), its name and its value.
 */
public class PropertyValue implements JsonSerializable {

    public String type;

    public String name;

    public Object value;

    @Override
    public void readFromJson(JSONObject object) throws JSONException {
        // getString throws JSONException when a key is missing, so a property without a type or
        // name fails to read.
        type = object.getString("type");
        name = object.getString("name");
        // get keeps the raw JSON value, so value may be a String, Number, Boolean, JSONObject,
        // JSONArray or JSONObject.NULL.
        value = object.get("value");
    }

    @Override
    public void writeToJson(JSONStringer writer) throws JSONException {
        writer.key("type").value(type);
        writer.key("name").value(name);
        writer.key("value").value(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass never equals a PropertyValue.
        if (o == null || PropertyValue.class != o.getClass()) return false;
        PropertyValue that = (PropertyValue) o;
        return java.util.Objects.equals(type, that.type) && java.util.Objects.equals(name, that.name)
                && java.util.Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(type, name, value);
    }
}
