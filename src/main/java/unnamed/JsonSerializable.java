package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * A model that reads itself from a JSON object and writes itself into a JSON writer.
 */
public interface JsonSerializable {

    void readFromJson(JSONObject object) throws JSONException;

    void writeToJson(JSONStringer writer) throws JSONException;
}
