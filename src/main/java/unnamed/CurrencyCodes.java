/*
 * Maps between Arabic currency names and numeric codes under two schemes, chosen by
 * Francy.getConfig().useAlternateCurrencyCodes(). With the flag on, the Saudi riyal is 2, the US
 * dollar is 3 and the Omani name is 10. With it off, the dollar is 2 and the Saudi riyal is 3. The
 * Yemeni riyal is 1 in both schemes.
 */
package unnamed;

import com.valrodex.payment.application.Francy;

public class CurrencyCodes {

    public static long currencyNameToCode(String currency) {

        if (Francy.getConfig().useAlternateCurrencyCodes()) {

            switch (currency) {

                case "ريال يمني":

                    return 1;

                case "ريال سعودي":

                    return 2;

                case "دولار امريكي":

                    return 3;

                case "عماني":

                    return 10;
            }

            // Unknown names give 0 in either scheme, and a null name throws from the string
            // switch.
            return 0;
        }

        switch (currency) {

            case "ريال يمني":

                return 1;

            case "ريال سعودي":

                return 3;

            case "دولار امريكي":

                return 2;
        }

        return 0;
    }

    public static String currencyCodeToName(long currencyCode) {

        if (Francy.getConfig().useAlternateCurrencyCodes()) {

            // In alternate mode, a code not listed here falls through to the default table below.
            // For example, 4 ends as an empty string, while 10 is recognised only in this branch.
            switch ((int) currencyCode) {

                case 1:

                    return "ريال يمني";

                case 2:

                    return "ريال سعودي";

                case 3:

                    return "دولار امريكي";

                case 10:

                    return "عماني";
            }
        }

        switch ((int) currencyCode) {

            case 1:

                return "ريال يمني";

            case 2:

                return "دولار امريكي";

            case 3:

                return "ريال سعودي";
        }

        return "";
    }

}
