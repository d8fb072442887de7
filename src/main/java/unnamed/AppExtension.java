/*
 * Holds five optional string fields that are read from and written to JSON under the same key
 * names, with equality based on their values. readFromJson overwrites every field from a
 * JSONObject, and writeToJson emits them through JsonUtils.write in the order id, ver, name,
 * locale, userId. equals and hashCode cover the same five fields and handle nulls, so two
 * instances read from identical JSON compare equal and hash alike.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class AppExtension implements JsonSerializable {
    public String id;
    public String ver;
    public String name;
    public String locale;
    public String userId;

    public String getUserId() {
        return userId;
    }

    @Override
    public void readFromJson(JSONObject reader) {
        // A missing key yields null, so each field is replaced even when the JSON omits it, and
        // earlier values never survive a read.
        setId(reader.optString("id", null));
        setVer(reader.optString("ver", null));
        setName(reader.optString("name", null));
        setLocale(reader.optString("locale", null));
        setUserId(reader.optString("userId", null));
    }

    @Override
    public void writeToJson(JSONStringer writer) throws JSONException {
        // The keys match those read in readFromJson, so the two methods round-trip the same field
        // names.
        JsonUtils.write(writer, "id", getId());
        JsonUtils.write(writer, "ver", getVer());
        JsonUtils.write(writer, "name", getName());
        JsonUtils.write(writer, "locale", getLocale());
        JsonUtils.write(writer, "userId", getUserId());
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getLocale() {
        return locale;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is used rather than instanceof, so a subclass instance never equals
        // an AppExtension.
        if (o == null || AppExtension.class != o.getClass()) return false;

        AppExtension that = (AppExtension) o;

        // Each field is compared in a null-aware way: two nulls match, while a null against a
        // non-null fails.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (ver != null ? !ver.equals(that.ver) : that.ver != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (locale != null ? !locale.equals(that.locale) : that.locale != null) return false;
        return userId != null ? userId.equals(that.userId) : that.userId == null;

    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 combination over the same fields equals checks, with null
        // counted as 0, so equal objects always get equal hashes.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (ver != null ? ver.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        return result;
    }
}
