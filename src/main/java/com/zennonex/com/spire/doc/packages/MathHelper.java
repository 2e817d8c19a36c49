/*
 * Stateless static helpers: rounding built on Math.rint and BigDecimal so that ties go to the even
 * neighbour, int clamps and ceiling division, string joins and comparisons that accept null, and a
 * formatter that fills numbered placeholders. The overloads for a float or a digit count all end
 * in round(double, int).
 */
package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Rounding, clamping and small string helpers. Rounding goes to the nearest even value at a tie. */
public final class MathHelper {

    private MathHelper() {
    }

    public static double round(double value) {
        // rint sends a tie to the even value: 2.5 gives 2.0, 3.5 gives 4.0 and -2.5 gives -2.0.
        return Math.rint(value);
    }

    public static float round(float value) {
        return (float) Math.rint(value);
    }

    /** Rounds to the given number of fractional digits. */
    public static double round(double value, int digits) {
        // Double.toString gives "NaN" or "Infinity" for these, which BigDecimal cannot parse, so
        // they are returned unchanged.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // Going through Double.toString keeps the shortest decimal form: 2.675 becomes BigDecimal
        // 2.675 and rounds to 2.68 at two digits, where its exact binary value would give 2.67. A
        // negative digit count rounds left of the point, so 1234 at -2 gives 1200.
        return new BigDecimal(Double.toString(value)).setScale(digits, RoundingMode.HALF_EVEN).doubleValue();
    }

    public static double round(float value, int digits) {
        return round((double) value, digits);
    }

    public static double roundTo(double value, int digits) {
        return round(value, digits);
    }

    public static double roundValue(float value, int digits) {
        return round((double) value, digits);
    }

    public static int roundToInt(double value) {
        // The int cast of the rounded value clamps at the int range and turns NaN into 0.
        return (int) Math.rint(value);
    }

    public static double floor(double value) {
        return Math.floor(value);
    }

    public static float abs(float value) {
        return Math.abs(value);
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    /** a divided by b, rounded up. */
    public static int scaleFactor(int a, int b) {
        // Ceiling division for positive operands: 7 and 3 give (7 + 2) / 3 = 3; a b of 0 throws
        // ArithmeticException.
        return (a + b - 1) / b;
    }

    public static String concatNullSafe(String a, String b) {
        return (a == null ? "" : a) + (b == null ? "" : b);
    }

    public static String appendChar(String s, Character c) {
        return (s == null ? "" : s) + (c == null ? "" : c.toString());
    }

    public static boolean equalsNullable(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Replaces the placeholders {0}, {1}, ... of the pattern by the arguments. */
    public static String format(String pattern, Object... args) {
        if (pattern == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < pattern.length()) {
            char c = pattern.charAt(i);
            if (c == '{' && i + 1 < pattern.length() && pattern.charAt(i + 1) == '{') {
                sb.append('{');
                i += 2;
            } else if (c == '}' && i + 1 < pattern.length() && pattern.charAt(i + 1) == '}') {
                sb.append('}');
                i += 2;
            } else if (c == '{') {
                int close = pattern.indexOf('}', i);
                if (close < 0) {
                    sb.append(pattern.substring(i));
                    break;
                }
                // In a placeholder only the number before the first ':' or ',' is used, so "{0:N2}
                // of {1}" with 5 and "x" gives "5 of x". A non-numeric index throws
                // NumberFormatException, and an index past the arguments or a null argument adds
                // nothing.
                String spec = pattern.substring(i + 1, close);
                int colon = spec.indexOf(':');
                int comma = spec.indexOf(',');
                int cut = colon >= 0 ? colon : spec.length();
                if (comma >= 0 && comma < cut) {
                    cut = comma;
                }
                int index = Integer.parseInt(spec.substring(0, cut).trim());
                Object arg = index < args.length ? args[index] : null;
                sb.append(arg == null ? "" : arg.toString());
                i = close + 1;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }
}
