/*
 * Expands composite format strings. format scans left to right, copies literal text, collapses
 * "{{" and "}}" to single braces, and passes each braced item to formatItem. formatItem splits the
 * item into an index, an optional alignment after a comma and an optional spec after a colon. It
 * formats the argument through formatValue and pads the result with spaces. formatValue applies
 * numeric specs and calls pad for leading zeros.
 */
package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/** Composite formatting: "{0}", "{1,8}", "{0:X2}" items are replaced by the arguments. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String format, Object... args) {
        if (format == null) {
            throw new IllegalArgumentException("format");
        }
        StringBuilder sb = new StringBuilder(format.length() + 16);
        int n = format.length();
        int i = 0;
        while (i < n) {
            char c = format.charAt(i);
            if (c == '{') {
                if (i + 1 < n && format.charAt(i + 1) == '{') {
                    sb.append('{');
                    i += 2;
                    continue;
                }
                // An item ends at the first closing brace, so a spec cannot contain '}'. A missing
                // closing brace throws.
                int end = format.indexOf('}', i);
                if (end < 0) {
                    throw new IllegalArgumentException("Input string was not in a correct format.");
                }
                sb.append(formatItem(format.substring(i + 1, end), args));
                i = end + 1;
            } else if (c == '}') {
                sb.append('}');
                // A lone '}' is copied as is, and a doubled one becomes a single brace.
                i += (i + 1 < n && format.charAt(i + 1) == '}') ? 2 : 1;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    private static String formatItem(String item, Object[] args) {
        String spec = null;
        // The spec is cut off before the comma is looked for, so a comma inside the spec is not
        // read as an alignment.
        int colon = item.indexOf(':');
        if (colon >= 0) {
            spec = item.substring(colon + 1);
            item = item.substring(0, colon);
        }
        int align = 0;
        int comma = item.indexOf(',');
        if (comma >= 0) {
            align = Integer.parseInt(item.substring(comma + 1).trim());
            item = item.substring(0, comma);
        }
        int index = Integer.parseInt(item.trim());
        // A null argument array or an index out of range throws, and a non-numeric index makes
        // parseInt throw.
        if (args == null || index < 0 || index >= args.length) {
            throw new IllegalArgumentException("Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
        }
        String text = formatValue(args[index], spec);
        StringBuilder sb = new StringBuilder();
        // A positive alignment pads on the left and a negative one on the right, and wider text is
        // never cut: "ab" in "{0,5}" gives "   ab", in "{0,-5}" "ab   ".
        if (align > 0) {
            for (int k = text.length(); k < align; k++) {
                sb.append(' ');
            }
            sb.append(text);
        } else {
            sb.append(text);
            for (int k = text.length(); k < -align; k++) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    /** Formats one value with a standard numeric format such as X2, D4, F2 or N0. */
    static String formatValue(Object value, String spec) {
        if (value == null) {
            return "";
        }
        // Non-numbers and empty specs fall back to String.valueOf, and null gives empty text.
        if (spec == null || spec.isEmpty() || !(value instanceof Number)) {
            return String.valueOf(value);
        }
        char kind = Character.toUpperCase(spec.charAt(0));
        int digits = -1;
        if (spec.length() > 1) {
            try {
                digits = Integer.parseInt(spec.substring(1));
            } catch (NumberFormatException e) {
                // If the part after the letter is not a number, the whole spec is ignored.
                return String.valueOf(value);
            }
        }
        Number num = (Number) value;
        switch (kind) {
            case 'X': {
                long bits = num.longValue();
                // Masking to the width of the boxed type gives two's-complement hex for negatives:
                // Integer -1 gives ffffffff and Byte -1 gives ff.
                if (num instanceof Byte) {
                    bits &= 0xFFL;
                } else if (num instanceof Short) {
                    bits &= 0xFFFFL;
                } else if (num instanceof Integer) {
                    bits &= 0xFFFFFFFFL;
                }
                String hex = Long.toHexString(bits);
                // Only an upper-case 'X' gives upper-case digits; 'x' keeps lower case.
                hex = spec.charAt(0) == 'X' ? hex.toUpperCase(Locale.ROOT) : hex;
                return pad(hex, digits);
            }
            case 'D': {
                long v = num.longValue();
                // The zero padding excludes the sign, so -5 with D3 gives -005.
                String s = pad(Long.toString(Math.abs(v)), digits);
                return v < 0 ? "-" + s : s;
            }
            case 'F':
            case 'N': {
                // The value is parsed from its string form and rounded half-even, to two places by
                // default: 2.345 with F2 gives 2.34, and 2.355 gives 2.36.
                BigDecimal d = new BigDecimal(num.toString()).setScale(digits < 0 ? 2 : digits, RoundingMode.HALF_EVEN);
                if (kind == 'N') {
                    // N adds comma group separators, so 1234567 with N0 gives 1,234,567.
                    return String.format(Locale.ROOT, "%,." + (digits < 0 ? 2 : digits) + "f", d);
                }
                return d.toPlainString();
            }
            default:
                return String.valueOf(value);
        }
    }

    private static String pad(String s, int digits) {
        StringBuilder sb = new StringBuilder();
        // Zeros are added only up to digits, so -1 or a width at or below the text length leaves
        // it unchanged.
        for (int k = s.length(); k < digits; k++) {
            sb.append('0');
        }
        return sb.append(s).toString();
    }
}
