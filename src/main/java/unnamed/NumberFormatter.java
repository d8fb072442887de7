/*
 * Spells an amount in Arabic words. toWords rounds to two decimals and splits the value into whole
 * units and hundredths, and wholeWords spells each. wholeWords spells the lowest three digits with
 * below1000, then prepends thousand, million and billion groups, each joined by " و". For example,
 * 12.345 rounds to 12.35 and gives the words for 12 followed by the words for 35 and the
 * hundredths phrase.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** An amount in Arabic words: "1500" gives "ألف وخمسمائة"; hundredths follow as "... من المائة". */
public class NumberFormatter {

    static final String[] ONES = {"", "واحد", "اثنان", "ثلاثة", "أربعة", "خمسة", "ستة", "سبعة", "ثمانية", "تسعة", "عشرة",
            "أحد عشر", "اثنا عشر", "ثلاثة عشر", "أربعة عشر", "خمسة عشر", "ستة عشر", "سبعة عشر", "ثمانية عشر", "تسعة عشر"};
    static final String[] TENS = {"", "", "عشرون", "ثلاثون", "أربعون", "خمسون", "ستون", "سبعون", "ثمانون", "تسعون"};
    static final String[] HUNDREDS = {"", "مائة", "مائتان", "ثلاثمائة", "أربعمائة", "خمسمائة", "ستمائة", "سبعمائة", "ثمانمائة", "تسعمائة"};
    /** Per scale: one, two, three to ten, eleven and above. */
    static final String[][] SCALES = {{"ألف", "ألفان", "آلاف", "ألف"}, {"مليون", "مليونان", "ملايين", "مليون"},
            {"مليار", "ملياران", "مليارات", "مليار"}};

    /** Throws NumberFormatException when the text is not a number. */
    public static String toWords(String amount) {
        // The sign is dropped, so "-7" and "7" give the same words.
        BigDecimal value = new BigDecimal(amount.trim()).abs().setScale(2, RoundingMode.HALF_UP);
        long whole = value.longValue();
        // The remainder's two decimals moved right give the hundredths; 12.35 gives 35.
        int hundredths = value.remainder(BigDecimal.ONE).movePointRight(2).intValue();
        String words = whole == 0 ? "صفر" : wholeWords(whole);
        return hundredths == 0 ? words : words + " و" + wholeWords(hundredths) + " من المائة";
    }

    static String wholeWords(long n) {
        String words = below1000((int) (n % 1000));
        n /= 1000;
        // Each pass takes the next three digits, for at most three scales. For 2,003,000 the
        // thousands group is 3 and the millions group is 2.
        for (int scale = 0; n > 0 && scale < SCALES.length; scale++, n /= 1000) {
            int group = (int) (n % 1000);
            // A zero group adds nothing, so 1,000,005 gives the million word joined straight to
            // the words for 5.
            if (group == 0) continue;
            // A group of 1 gives the scale word alone and 2 its dual form. Groups of 3 to 10 put
            // the number before the plural, so 3000 is below1000(3) plus SCALES[0][2]. Larger
            // groups use the singular-after-number form.
            String part = group == 1 ? SCALES[scale][0] : group == 2 ? SCALES[scale][1]
                    : group <= 10 ? below1000(group) + " " + SCALES[scale][2] : below1000(group) + " " + SCALES[scale][3];
            words = words.isEmpty() ? part : part + " و" + words;
        }
        return words;
    }

    static String below1000(int n) {
        // Under 20 comes straight from ONES and exact tens from TENS; otherwise the ones come
        // first, so 45 is ONES[5], " و", then TENS[4].
        String rest = n % 100 < 20 ? ONES[n % 100]
                : n % 10 == 0 ? TENS[n % 100 / 10] : ONES[n % 10] + " و" + TENS[n % 100 / 10];
        String hundreds = HUNDREDS[n / 100];
        return hundreds.isEmpty() ? rest : rest.isEmpty() ? hundreds : hundreds + " و" + rest;
    }
}
