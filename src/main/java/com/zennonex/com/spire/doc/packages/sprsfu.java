package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Number formatting by culture. */
public final class sprsfu {
    private sprsfu() {
    }

    /** The shortest text that reads back as the value, with the culture's decimal separator. */
    public static String spr___31630(float value, sprnkv culture) {
        // NaN and the infinities would make BigDecimal throw, so they keep Java's own text, such
        // as "NaN".
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return Float.toString(value);
        }
        // Float.toString gives the shortest digits that read back, so 0.1f gives "0.1" rather than
        // its full binary value. stripTrailingZeros and toPlainString turn 1.50f into "1.5" and
        // 100f into "100", not "1E+2".
        String text = new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
        // Negative zero would print as "-0", so it is shown as "0".
        if (text.equals("-0")) {
            text = "0";
        }
        char separator = DecimalFormatSymbols.getInstance(locale(culture)).getDecimalSeparator();
        return separator == '.' ? text : text.replace('.', separator);
    }

    /**
     * The value in the format: empty gives the shortest text; "F" or "N" with a digit count give that
     * many decimals (N with group separators); any other text is a custom pattern of 0, # , and . signs.
     * The current thread's culture gives the separators.
     */
    public static String spr___31634(float value, String format) {
        sprnkv culture = sprhbu.spr_〨_77().spr_〨_6();
        if (format == null || format.isEmpty()) {
            return spr___31630(value, culture);
        }
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale(culture));
        char kind = Character.toUpperCase(format.charAt(0));
        String rest = format.substring(1);
        if ((kind == 'F' || kind == 'N') && rest.matches("\\d*")) {
            // F or N with no digits gives 2 decimals. DecimalFormat rounds half to even, so "F0"
            // on 2.5 gives "2".
            int digits = rest.isEmpty() ? 2 : Integer.parseInt(rest);
            StringBuilder pattern = new StringBuilder(kind == 'N' ? "#,##0" : "0");
            if (digits > 0) {
                pattern.append('.');
                for (int i = 0; i < digits; i++) {
                    pattern.append('0');
                }
            }
            return new DecimalFormat(pattern.toString(), symbols).format(value);
        }
        // Anything else, including F or N followed by non-digits, is used as a DecimalFormat
        // pattern. An invalid pattern throws IllegalArgumentException.
        return new DecimalFormat(format, symbols).format(value);
    }

    /** Reads the text as a number (invariant culture) into the holder; false, holding 0, when it is not one. */
    public static boolean spr___18345(String text, float[] value) {
        String t = text == null ? "" : text.trim();
        // Accepts forms such as "-1.5e3" and ".5", but not "1,5", hex or "NaN", so culture never
        // changes the result. The holder needs at least one element.
        if (t.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")) {
            value[0] = Float.parseFloat(t);
            return true;
        }
        value[0] = 0f;
        return false;
    }

    private static Locale locale(sprnkv culture) {
        return culture == null ? Locale.ROOT : culture.getLocale();
    }
}
