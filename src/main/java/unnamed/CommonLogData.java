/*
 * Holds shared log metadata: a name, an epoch string, a sequence number and an install UUID.
 * readFromJson and writeToJson map these four values to and from JSON using the same four keys.
 * equals and hashCode both use all four fields.
 */
package unnamed;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class CommonLogData implements JsonSerializable {
    public String name;

    public String epoch;

    public Long sequence;

    public UUID installId;

    public Long getSequence() {
        return sequence;
    }

    public void setSequence(Long sequence) {
        this.sequence = sequence;
    }

    @Override
    public void readFromJson(JSONObject json) throws JSONException {
        // optString with a null fallback leaves the name and epoch null when their keys are
        // absent, instead of throwing.
        setName(json.optString("", null));
        setEpoch(json.optString("epoch", null));
        setSequence(JsonUtils.readLong(json, "seq"));
        // getString would throw on a missing key, so installId is set only when the key exists. A
        // value that is not a valid UUID still makes UUID.fromString throw
        // IllegalArgumentException.
        if (json.has("installId")) {
            setInstallId(UUID.fromString(json.getString("installId")));
        }
    }

    @Override
    public void writeToJson(JSONStringer out) throws JSONException {
        // Writes the keys that readFromJson reads, so a write followed by a read brings back the
        // same four values.
        JsonUtils.write(out, "", getName());
        JsonUtils.write(out, "epoch", getEpoch());
        JsonUtils.write(out, "seq", getSequence());
        JsonUtils.write(out, "installId", getInstallId());
    }

    public UUID getInstallId() {
        return installId;
    }

    public void setEpoch(String epoch) {
        this.epoch = epoch;
    }


    public void setInstallId(UUID installId) {
        this.installId = installId;
    }

    public String getEpoch() {
        return epoch;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check, unlike instanceof, means an instance of a subclass never equals a
        // plain CommonLogData.
        if (o == null || CommonLogData.class != o.getClass()) return false;

        CommonLogData that = (CommonLogData) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (epoch != null ? !epoch.equals(that.epoch) : that.epoch != null) return false;
        if (sequence != null ? !sequence.equals(that.sequence) : that.sequence != null)
            return false;
        return installId != null ? installId.equals(that.installId) : that.installId == null;

    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with multiplier 31, counting null as 0, so equal
        // objects always hash alike.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (epoch != null ? epoch.hashCode() : 0);
        result = 31 * result + (sequence != null ? sequence.hashCode() : 0);
        result = 31 * result + (installId != null ? installId.hashCode() : 0);
        return result;
    }
}
