package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;
import java.math.MathContext;

/** Culture-independent number text for style sheets, and XML name checks. */
public final class NumberFormatter2 {

    private NumberFormatter2() {
    }

    /** The float with up to 7 significant digits, no exponent and no trailing zeros. */
    public static String formatFloat(float value) {
        // NaN and the infinities have no BigDecimal form, so they would throw
        // NumberFormatException; they come back as Java writes them ("NaN", "Infinity",
        // "-Infinity").
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return Float.toString(value);
        }
        // Float.toString gives the shortest decimal that reads back as the same float, so 0.1f
        // yields "0.1" rather than its binary expansion 0.100000001490116...
        return plain(new BigDecimal(Float.toString(value)), 7);
    }

    /** The double with up to 15 significant digits, no exponent and no trailing zeros. */
    public static String formatNumber(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return Double.toString(value);
        }
        return plain(new BigDecimal(Double.toString(value)), 15);
    }

    public static String formatGeneral(double value) {
        return formatNumber(value);
    }

    public static String formatRounded(double value) {
        return formatNumber(value);
    }

    public static String format(double value) {
        return formatNumber(value);
    }

    /** A percentage value as number text. */
    public static String toPercent(double value) {
        // The value is written as given: it is not multiplied by 100 and gets no percent sign.
        return formatNumber(value);
    }

    private static String plain(BigDecimal value, int digits) {
        // Every zero, -0.0 included, comes out as "0" rather than "0.0" or "-0".
        if (value.signum() == 0) {
            return "0";
        }
        // Rounding comes before stripping, and toPlainString avoids the exponent: 1234567.8f gives
        // "1234568", 2.50 gives "2.5", 1.0E10 gives "10000000000".
        return value.round(new MathContext(digits)).stripTrailingZeros().toPlainString();
    }

    /** The name as it is used for look-ups: never null. */
    public static String getName(String name) {
        return name == null ? "" : name;
    }

    /** Checks that the text is an XML name (it may hold colons). */
    public static void verifyName(String name) throws InvalidNameException {
        // Null and empty names are rejected. The exception carries the name as passed, which may
        // be null.
        if (name == null || name.isEmpty() || !isNameStart(name.charAt(0), true)) {
            throw new InvalidNameException(name);
        }
        for (int i = 1; i < name.length(); i++) {
            if (!isNameChar(name.charAt(i), true)) {
                throw new InvalidNameException(name);
            }
        }
    }

    /** Checks that the text is a qualified name: one optional prefix and a local name. */
    public static void verifyQualifiedName(String name) throws InvalidNameException {
        if (name == null || name.isEmpty()) {
            throw new InvalidNameException(name);
        }
        int colon = name.indexOf(':');
        if (colon >= 0) {
            // Only one colon is allowed, and it must be between two non-empty parts: "a:b" passes,
            // while ":b", "a:" and "a:b:c" fail.
            if (colon == 0 || colon == name.length() - 1 || name.indexOf(':', colon + 1) >= 0) {
                throw new InvalidNameException(name);
            }
            verifyLocalName(name.substring(0, colon));
            verifyLocalName(name.substring(colon + 1));
        } else {
            verifyLocalName(name);
        }
    }

    /** Checks that the text is a name without colons. */
    public static void verifyLocalName(String name) throws InvalidNameException {
        if (name == null || name.isEmpty() || !isNameStart(name.charAt(0), false)) {
            throw new InvalidNameException(name);
        }
        for (int i = 1; i < name.length(); i++) {
            if (!isNameChar(name.charAt(i), false)) {
                throw new InvalidNameException(name);
            }
        }
    }

    /**
     * Each UTF-16 unit is tested alone, so every surrogate unit counts as a start character.
     */
    private static boolean isNameStart(char c, boolean colonAllowed) {
        return (c == ':' && colonAllowed) || c == '_' || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')
                || (c >= 0xC0 && c <= 0xD6) || (c >= 0xD8 && c <= 0xF6) || (c >= 0xF8 && c <= 0x2FF)
                || (c >= 0x370 && c <= 0x37D) || (c >= 0x37F && c <= 0x1FFF) || (c >= 0x200C && c <= 0x200D)
                || (c >= 0x2070 && c <= 0x218F) || (c >= 0x2C00 && c <= 0x2FEF) || (c >= 0x3001 && c <= 0xD7FF)
                || (c >= 0xF900 && c <= 0xFDCF) || (c >= 0xFDF0 && c <= 0xFFFD) || Character.isSurrogate(c);
    }

    /**
     * Digits, '-', '.', 0xB7 and the combining ranges are allowed only after the first character:
     * "a1" passes, "1a" and "-a" fail.
     */
    private static boolean isNameChar(char c, boolean colonAllowed) {
        return isNameStart(c, colonAllowed) || c == '-' || c == '.' || (c >= '0' && c <= '9') || c == 0xB7
                || (c >= 0x300 && c <= 0x36F) || (c >= 0x203F && c <= 0x2040);
    }
}
