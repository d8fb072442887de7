package unnamed;

import android.support.annotation.NonNull;

import java.util.Collection;

import org.json.JSONException;

/**
 * Converts between JsonObject2 and strings. Listeners are registered per type name.
 */
public interface JsonCodec {
    @NonNull
    public String toJsonString(@NonNull JsonObject2 json) throws JSONException;

    @NonNull
    public String serializeRequest(@NonNull JsonBatch request) throws JSONException;

    public Collection<JsonEntry> getItems(@NonNull JsonObject2 json);

    @NonNull
    public JsonObject2 parseEntry(@NonNull String type, String value) throws JSONException;

    public void registerListener(@NonNull String type,@NonNull JsonListener listener);
}
