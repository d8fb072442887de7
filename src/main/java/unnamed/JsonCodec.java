/*
 * Contract for turning JsonEntity objects into strings and back. toJsonString and serializeRequest
 * produce strings, parseEntry builds an entity from a type name and a value, and getItems reads an
 * entity's entries.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.Collection;

import org.json.JSONException;

/**
 * Converts between JsonEntity and strings. Listeners are registered per type name.
 */
public interface JsonCodec {
    @NonNull
    public String toJsonString(@NonNull JsonEntity json) throws JSONException;

    @NonNull
    public String serializeRequest(@NonNull ItemPayloadList request) throws JSONException;

    public Collection<JsonEntry> getItems(@NonNull JsonEntity json);

    @NonNull
    public JsonEntity parseEntry(@NonNull String type, String value) throws JSONException;

    public void registerListener(@NonNull String type,@NonNull JsonListener listener);
}
