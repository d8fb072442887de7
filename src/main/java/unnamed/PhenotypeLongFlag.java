package unnamed;

import android.util.Log;

public final class PhenotypeLongFlag extends SettingsReloader<Long> {
    public PhenotypeLongFlag(FlagConfig flagConfig, String name, Long defaultValue) {
        super(flagConfig, name, defaultValue, null);
    }

    @Override
    public final Long parseValue(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof String) {
            try {
                return Long.valueOf(Long.parseLong((String) value));
            } catch (NumberFormatException e) {
            }
        }
        String valueOf = String.valueOf(super.getName());
        String valueOf2 = String.valueOf(value);
        Log.e("PhenotypeFlag", new StringBuilder(((valueOf.length() + 25) + String.valueOf(valueOf2).length()) + 0).append("Invalid long value for ").append(valueOf).append(": ").append(valueOf2).toString());
        return null;
    }
}
