package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;

/** xs:integer: a decimal without a fraction; the value is a BigDecimal of scale 0. */
public class ComplexType extends DecimalValueType {
    @Override
    public Object parseValue(String text, NameTable nameTable, NamespaceResolver resolver) {
        // Null text is treated as empty, which then fails the pattern.
        String s = collapse(text == null ? "" : text);
        // Only an optional sign and ASCII digits pass, since \d here means 0 to 9. "-0012" passes;
        // "1.0", "1e3" and "" do not.
        if (!s.matches("[+-]?\\d+")) {
            throw invalid(text, "integer");
        }
        BigDecimal value = (BigDecimal) super.parseValue(s, nameTable, resolver);
        // Runs after parsing so subclasses can narrow the range. The error reports the text as
        // given, not the collapsed form.
        checkRange(text, value);
        return value;
    }

    /** Fails when the integer is out of the range of the type; any integer fits xs:integer. */
    protected void checkRange(String text, BigDecimal value) {
    }

    /**
     * Bounds are decimal strings and inclusive; a null bound leaves that side open. With "0" and
     * "255", 255 passes and 256 fails.
     */
    static void checkBetween(String text, BigDecimal value, String min, String max, String type) {
        if (min != null && value.compareTo(new BigDecimal(min)) < 0
                || max != null && value.compareTo(new BigDecimal(max)) > 0) {
            throw invalid(text, type);
        }
    }
}
