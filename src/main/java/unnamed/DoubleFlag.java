/*
 * Defines a Double-valued flag. parseValue accepts a stored Double as is, widens a Float to
 * double, and parses a String as a decimal number. For any other value, including an unparsable
 * string or null, it logs an error and returns null.
 */
package unnamed;

import android.util.Log;

public final class DoubleFlag extends PhenotypeFlag<Double> {
    public DoubleFlag(FlagConfig flagSource, String name, Double defaultValue) {
        super(flagSource, name, defaultValue, null);
    }

    @Override
    public final Double parseValue(Object obj) {
        if (obj instanceof Double) {
            return (Double) obj;
        }
        if (obj instanceof Float) {
            return Double.valueOf(((Float) obj).doubleValue());
        }
        if (obj instanceof String) {
            try {
                return Double.valueOf(Double.parseDouble((String) obj));
            } catch (NumberFormatException e) {
                // not a number; reported below
            }
        }
        String name = super.getName();
        String valueText = String.valueOf(obj);
        // The initial capacity of 27 covers the fixed text: 25 characters of "Invalid double value
        // for " plus 2 characters of ": ".
        Log.e("PhenotypeFlag", new StringBuilder((String.valueOf(name).length() + 27) + String.valueOf(valueText).length()).append("Invalid double value for ").append(name).append(": ").append(valueText).toString());
        return null;
    }
}
