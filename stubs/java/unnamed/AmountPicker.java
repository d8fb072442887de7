package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/** Stand-in for BetterPickers' number picker handler: told the number that was set. */
public class AmountPicker {

    public interface OnAmountSetListener {
        void onAmountChanged(int reference, BigInteger number, double decimal, boolean isNegative, BigDecimal fullNumber);
    }
}
