package unnamed;

/** An amount in Arabic words. */
public class NumberFormatter {

    public static String toWords(String amount) {
        throw new UnsupportedOperationException("not yet: Transfers, remittances, receipts and currency exchange");
    }

    public static String format(String amount) {
        return toWords(amount);
    }
}
