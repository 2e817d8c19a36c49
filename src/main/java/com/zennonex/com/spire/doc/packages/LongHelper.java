package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;

/**
 * Parsing and formatting of 64-bit integers with the number symbols of a culture. The parse styles are
 * those of Int32Parser: 1 leading and 2 trailing white space, 4 leading sign, 512 hexadecimal digits.
 */
public final class LongHelper {

    private LongHelper() {
    }

    /** The value with the culture's negative sign. */
    public static String format(Long value, FormatProvider provider) {
        return formatIntegral(value.longValue(), provider);
    }

    public static long parse(String text, int styles, FormatProvider provider) {
        // Parsed as BigInteger so a value one past either end throws OverflowException instead of
        // wrapping.
        return parseRange(text, styles, provider, BigInteger.valueOf(Long.MIN_VALUE), BigInteger.valueOf(Long.MAX_VALUE)).longValue();
    }

    static String formatIntegral(long value, FormatProvider provider) {
        String digits = Long.toString(value);
        if (value >= 0) {
            return digits;
        }
        // Swaps the '-' of Long.toString for the culture's sign; -42 gives that sign plus "42".
        // Long.MIN_VALUE works because the digits come from the string, not from negating.
        return FormatSettings.getInstance(provider).getNegativeSign() + digits.substring(1);
    }

    /**
     * Reads an integer and checks it lies in [min, max]; a hexadecimal number is read as the unsigned
     * bits of a value as wide as max needs, and may be no larger than those bits hold.
     *
     * @throws FontException when the text is no number of the styles
     * @throws OverflowException when the value lies outside the range
     */
    static BigInteger parseRange(String text, int styles, FormatProvider provider, BigInteger min, BigInteger max) {
        if (text == null) {
            throw new ArgumentNullException("text");
        }
        FormatSettings symbols = FormatSettings.getInstance(provider);
        int start = 0;
        int end = text.length();
        if ((styles & 1) != 0) {
            while (start < end && CharClassifier.isWhiteSpace(text.charAt(start))) {
                start++;
            }
        }
        if ((styles & 2) != 0) {
            while (end > start && CharClassifier.isWhiteSpace(text.charAt(end - 1))) {
                end--;
            }
        }
        String s = text.substring(start, end);
        boolean negative = false;
        // The negative sign is tried before the positive one, and an empty sign never matches.
        if ((styles & 4) != 0) {
            String neg = symbols.getNegativeSign();
            String pos = symbols.getPositiveSign();
            if (!neg.isEmpty() && s.startsWith(neg)) {
                negative = true;
                s = s.substring(neg.length());
            } else if (!pos.isEmpty() && s.startsWith(pos)) {
                s = s.substring(pos.length());
            }
        }
        boolean hex = (styles & 512) != 0;
        // Text that is empty after trimming and the sign raises the same error as a bad digit.
        if (s.isEmpty()) {
            throw Int32Parser.emptyInputError();
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Int32Parser.isDigitOrHex(s.charAt(i), hex)) {
                throw Int32Parser.emptyInputError();
            }
        }
        // BigInteger holds values past 64 bits, so the checks below see them whole.
        BigInteger value = new BigInteger(s, hex ? 16 : 10);
        if (hex) {
            // The width is max's bit length plus a sign bit when min is negative; for long, 63 + 1
            // = 64.
            int bits = max.bitLength() + (min.signum() < 0 ? 1 : 0);
            if (value.bitLength() > bits) {
                throw new OverflowException();
            }
            // A set top bit reads as two's complement: sixteen hex F digits give -1.
            if (min.signum() < 0 && value.testBit(bits - 1)) {
                value = value.subtract(BigInteger.ONE.shiftLeft(bits));
            }
            // Hex values are bounded by the bit width above, not by min and max.
            return value;
        }
        // Negated before the range check, so -9223372036854775808 fits.
        if (negative) {
            value = value.negate();
        }
        if (value.compareTo(min) < 0 || value.compareTo(max) > 0) {
            throw new OverflowException();
        }
        return value;
    }
}
