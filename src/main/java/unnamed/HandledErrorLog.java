/*
 * Models a handled-error log entry that reads from and writes to JSON on top of JsonEntity's
 * fields, adding a UUID id and an optional nested exception. read and write call the superclass
 * first, so the base fields are handled before id and exception. equals and hashCode combine the
 * superclass result with these two fields.
 */
package unnamed;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * A handled-error event that adds an id and an optional exception to the JsonEntity fields.
 */
public class HandledErrorLog extends JsonEntity {

    public UUID id;

    public ExceptionModel exception;

    public ExceptionModel getException() {

        return exception;
    }

    public void setException(ExceptionModel exception) {

        this.exception = exception;
    }

    /**
     * Serialization
     */
    @Override
    public void read(JSONObject json) throws JSONException {

        super.read(json);

        // getString throws JSONException when id is missing, and UUID.fromString throws
        // IllegalArgumentException on a malformed value. The exception field, by contrast, is
        // optional.
        this.setId(UUID.fromString(json.getString("id")));

        if (json.has("exception")) {

            JSONObject exceptionJson = json.getJSONObject("exception");

            ExceptionModel exception = new ExceptionModel();

            exception.fromJson(exceptionJson);

            this.setException(exception);
        }
    }

    /**
     * Serialization
     */
    @Override
    public void write(JSONStringer writer) throws JSONException {

        super.write(writer);

        writer.key("id").value(getId());

        // No exception key is written when the field is null, which matches the has() check in
        // read.
        if (getException() != null) {

            writer.key("exception").object();

            exception.toJson(writer);

            writer.endObject();
        }
    }

    @Override
    public String getType() {

        return "handledError";
    }

    /**
     * Id
     */
    public UUID getId() {

        return id;
    }

    /**
     * Id
     */
    public void setId(UUID id) {

        this.id = id;
    }

    /**
     * Equality
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) {

            return true;
        }

        // Uses an exact class comparison, so a subclass instance never equals a HandledErrorLog.
        if (o == null || HandledErrorLog.class != o.getClass()) {

            return false;
        }

        if (!super.equals(o)) {

            return false;
        }

        HandledErrorLog that = (HandledErrorLog) o;

        if (id != null ? !id.equals(that.id) : that.id != null) {

            return false;
        }

        return exception != null ? exception.equals(that.exception) : that.exception == null;
    }

    /**
     * HashCode
     */
    @Override
    public int hashCode() {

        int result = super.hashCode();

        // Folds each field in with the usual multiplier of 31; a null field contributes 0.
        result = 31 * result + (id != null ? id.hashCode() : 0);

        result = 31 * result + (exception != null ? exception.hashCode() : 0);

        return result;
    }
}
