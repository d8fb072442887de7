/*
 * Models an event as a JsonEntity that carries a UUID id and a list of typed properties, and
 * converts it to and from JSON. read, write, equals and hashCode each start from the superclass's
 * fields and then add id and properties, so two records match only if both the inherited state and
 * these two fields match.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class EventRecord extends JsonEntity {

    public UUID id;
    public List<PropertyValue> properties;

    public List<PropertyValue> getProperties() {
        return properties;
    }

    public void setProperties(List<PropertyValue> properties) {
        this.properties = properties;
    }

    @Override
    public void read(JSONObject object) throws JSONException {
        super.read(object);
        // getString throws JSONException when "id" is absent, and UUID.fromString throws
        // IllegalArgumentException when the string is malformed.
        setId(UUID.fromString(object.getString("id")));
        setProperties(PropertyParser.readProperties(object));
    }

    @Override
    public void write(JSONStringer stringer) throws JSONException {
        super.write(stringer);
        stringer.key("id").value(getId());
        // Properties are written under the "typedProperties" key, while reading hands the whole
        // object to PropertyParser.
        JsonUtils.writeArray(stringer, "typedProperties", getProperties());
    }

    @Override
    public String getType() {
        return "event";
    }

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || EventRecord.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        EventRecord that = (EventRecord) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        return properties != null ? properties.equals(that.properties) : that.properties == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (properties != null ? properties.hashCode() : 0);
        return result;
    }
}
