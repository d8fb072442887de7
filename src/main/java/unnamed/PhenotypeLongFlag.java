/*
 * Long-valued flag whose parseValue accepts a stored Long as is, or a decimal string parsed with
 * Long.parseLong.
 */
package unnamed;

import android.util.Log;

public final class PhenotypeLongFlag extends PhenotypeFlag<Long> {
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
        // Any other input, such as an unparsable string or null, is logged under the PhenotypeFlag
        // tag and yields null. The builder capacity adds 25 for the fixed text "Invalid long value
        // for " (23 characters) plus ": " (2).
        String flagName = String.valueOf(super.getName());
        String valueText = String.valueOf(value);
        Log.e("PhenotypeFlag", new StringBuilder(flagName.length() + 25 + valueText.length()).append("Invalid long value for ").append(flagName).append(": ").append(valueText).toString());
        return null;
    }
}
