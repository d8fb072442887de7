/*
 * Formats chart values with grouped thousands and a fixed number of decimal places, chosen at
 * construction.
 */
package unnamed;

import java.text.DecimalFormat;

/**
 * The chart's default value text: grouped thousands, with the given number of decimals.
 */
public class DefaultValueFormatter implements ValueFormatter {

    public final DecimalFormat format;

    public DefaultValueFormatter(int digits) {
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        // Example: digits 2 gives "###,###,###,##0.00", so 1234.5 shows as "1,234.50". Zero or
        // negative digits add no point, giving whole numbers.
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        // Without explicit symbols, the grouping and decimal marks follow the default locale.
        format = new DecimalFormat(pattern.toString());
    }

    @Override
    public String getFormattedValue(float value, Object owner) {
        return format.format(value);
    }
}
