package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;

/** Writes floating-point numbers the way the general ("G") number format does, with invariant symbols. */
public final class FloatFormatter {

    private FloatFormatter() {
    }

    /** The shortest text that reads back as the same float, e.g. "1", "0.5", "1E+20". */
    public static String format(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return special(value);
        }
        // Float.toString gives the shortest decimal that reads back as the float, so 0.1f becomes
        // 0.1 and not its exact binary value. -0.0 also equals 0 and prints "0".
        return general(new BigDecimal(Float.toString(value)), value == 0f);
    }

    /** The shortest text that reads back as the same double, e.g. "1", "0.5", "1E+20". */
    public static String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return special(value);
        }
        return general(new BigDecimal(Double.toString(value)), value == 0d);
    }

    private static String special(double value) {
        if (Double.isNaN(value)) {
            return "NaN";
        }
        return value > 0 ? "Infinity" : "-Infinity";
    }

    // Plain notation for exponents from -4 to 14, scientific notation (E+XX, E-XX) outside them.
    private static String general(BigDecimal value, boolean zero) {
        if (zero) {
            return "0";
        }
        BigDecimal d = value.stripTrailingZeros();
        // This is the exponent of the leading digit. 12300 strips to 123 with scale -2 and
        // precision 3, giving 4; 0.005 has precision 1 and scale 3, giving -3.
        int exponent = d.precision() - d.scale() - 1;
        // So 1E-5 prints as "1E-05" and 1E+15 as "1E+15", while 0.0001 prints plainly.
        if (exponent > -5 && exponent < 15) {
            return d.toPlainString();
        }
        // Trailing zeros are already stripped, so the unscaled digits are the mantissa; the point
        // goes after the first digit.
        String digits = d.unscaledValue().abs().toString();
        StringBuilder sb = new StringBuilder();
        if (d.signum() < 0) {
            sb.append('-');
        }
        sb.append(digits.charAt(0));
        if (digits.length() > 1) {
            sb.append('.').append(digits, 1, digits.length());
        }
        sb.append('E').append(exponent < 0 ? '-' : '+');
        String exp = Integer.toString(Math.abs(exponent));
        // The exponent has at least two digits, as in E+05.
        if (exp.length() < 2) {
            sb.append('0');
        }
        return sb.append(exp).toString();
    }
}
