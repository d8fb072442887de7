package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * A log sent to the ingestion service; its JSON names its type, which reading checks.
 */
public abstract class JsonEntity {

    public abstract String getType();

    public void read(JSONObject object) throws JSONException {
        if (!object.getString("type").equals(getType())) {
            throw new JSONException("Invalid type");
        }
    }

    public void write(JSONStringer writer) throws JSONException {
        writer.key("type").value(getType());
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o != null && getClass() == o.getClass());
    }

    @Override
    public int hashCode() {
        return getType().hashCode();
    }
}
