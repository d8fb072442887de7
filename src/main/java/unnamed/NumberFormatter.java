package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** An amount in Arabic words (its whole part). */
public class NumberFormatter {

    static final String[] ONES = {"", "واحد", "اثنان", "ثلاثة", "أربعة", "خمسة", "ستة", "سبعة", "ثمانية", "تسعة", "عشرة",
            "أحد عشر", "اثنا عشر", "ثلاثة عشر", "أربعة عشر", "خمسة عشر", "ستة عشر", "سبعة عشر", "ثمانية عشر", "تسعة عشر"};
    static final String[] TENS = {"", "", "عشرون", "ثلاثون", "أربعون", "خمسون", "ستون", "سبعون", "ثمانون", "تسعون"};
    static final String[] HUNDREDS = {"", "مائة", "مائتان", "ثلاثمائة", "أربعمائة", "خمسمائة", "ستمائة", "سبعمائة", "ثمانمائة", "تسعمائة"};
    static final String[][] SCALES = {{"", "", ""}, {"ألف", "ألفان", "آلاف"}, {"مليون", "مليونان", "ملايين"}, {"مليار", "ملياران", "مليارات"}};

    /** Throws NumberFormatException when the text is no number. */
    public static String toWords(String amount) {
        long whole = new BigDecimal(amount.trim()).longValue();
        if (whole == 0) return "صفر";
        List<String> parts = new ArrayList<>();
        for (int scale = 0; whole > 0; scale++, whole /= 1000) {
            int group = (int) (whole % 1000);
            if (group == 0) continue;
            if (scale > 0 && group <= 2) parts.add(0, SCALES[scale][group - 1]);
            else parts.add(0, (below1000(group) + " " + SCALES[scale][group % 100 >= 3 && group % 100 <= 10 ? 2 : 0]).trim());
        }
        return String.join(" و", parts);
    }

    static String below1000(int n) {
        List<String> parts = new ArrayList<>();
        if (n >= 100) parts.add(HUNDREDS[n / 100]);
        int rest = n % 100;
        if (rest >= 20 && rest % 10 > 0) parts.add(ONES[rest % 10]);
        if (rest >= 20) parts.add(TENS[rest / 10]);
        else if (rest > 0) parts.add(ONES[rest]);
        return String.join(" و", parts);
    }

    public static String format(String amount) {
        return toWords(amount);
    }
}
