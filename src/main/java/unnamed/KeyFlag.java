/*
 * An immutable value pairing a key with a flag, equal only when both fields match.
 */
package unnamed;

/** A key paired with a boolean flag. */
public class KeyFlag {
    public final String key;
    public final boolean enabled;

    public KeyFlag(String key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so a subclass instance is never equal to a KeyFlag.
        if (o == null || KeyFlag.class != o.getClass()) return false;

        KeyFlag keyFlag = (KeyFlag) o;

        if (enabled != keyFlag.enabled) return false;
        return key != null ? key.equals(keyFlag.key) : keyFlag.key == null;
    }

    @Override
    public int hashCode() {
        // A null key hashes as 0, which is consistent with equals treating two null keys as equal;
        // for example, (null, true) hashes to 31*0+1 = 1.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }
}
