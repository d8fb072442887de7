/*
 * Reads an exception from a JSON object and writes it back to a JSON stringer, field by field
 * under the keys type, message and stackTrace.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * An exception as an error log carries it: its type, its message and its stack trace.
 */
public class ExceptionModel {

    public String type;

    public String message;

    public String stackTrace;

    public void fromJson(JSONObject object) throws JSONException {
        // type is required: getString throws JSONException when it is missing, while message and
        // stackTrace fall back to null.
        type = object.getString("type");
        message = object.optString("message", null);
        stackTrace = object.optString("stackTrace", null);
    }

    public void toJson(JSONStringer writer) throws JSONException {
        writer.key("type").value(type);
        JsonUtils.write(writer, "message", message);
        JsonUtils.write(writer, "stackTrace", stackTrace);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a subclass instance never equals a plain ExceptionModel.
        if (o == null || ExceptionModel.class != o.getClass()) return false;
        ExceptionModel that = (ExceptionModel) o;
        return java.util.Objects.equals(type, that.type) && java.util.Objects.equals(message, that.message)
                && java.util.Objects.equals(stackTrace, that.stackTrace);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(type, message, stackTrace);
    }
}
