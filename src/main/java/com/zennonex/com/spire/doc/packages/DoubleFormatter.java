package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Formats numbers with number format patterns (0, #, ., ',', %, E0, quoted literals). */
public final class DoubleFormatter {

    private DoubleFormatter() {
    }

    /** The number written with the pattern; an empty pattern writes it in the general format. */
    public static String format(double value, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            return formatGeneral(value);
        }
        try {
            // Double quotes become single quotes, which is how DecimalFormat quotes literals.
            DecimalFormat format = new DecimalFormat(pattern.replace('"', '\''),
                    DecimalFormatSymbols.getInstance(Cultures.getFormatProvider()));
            return format.format(value);
        } catch (IllegalArgumentException e) {
            return formatGeneral(value);
        }
    }

    /** The number in the general format: up to 15 significant digits, no trailing zeros. */
    public static String formatGeneral(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return Double.toString(value);
        }
        BigDecimal d = new BigDecimal(value).round(new java.math.MathContext(15)).stripTrailingZeros();
        if (d.signum() == 0) {
            return "0";
        }
        // This is the power of ten of the first digit. 1234.5 has precision 5 and scale 1, which
        // gives 3. 0.00012 has precision 2 and scale 5, which gives -4.
        int exponent = d.precision() - d.scale() - 1;
        // Scientific form is used from 1E+15 up and below 1E-05. For example, 1234567890123456 is
        // rounded to 15 digits and gives 1.23456789012346E+15.
        String text = exponent >= 15 || exponent < -5 ? toScientific(d, exponent) : d.toPlainString();
        char separator = DecimalFormatSymbols.getInstance(Cultures.getFormatProvider()).getDecimalSeparator();
        return separator == '.' ? text : text.replace('.', separator);
    }

    private static String toScientific(BigDecimal d, int exponent) {
        String mantissa = d.movePointLeft(exponent).stripTrailingZeros().toPlainString();
        String sign = exponent < 0 ? "-" : "+";
        // The exponent has at least two digits, as in E-06 or E+15.
        return mantissa + "E" + sign + String.format(Locale.ROOT, "%02d", Math.abs(exponent));
    }
}
