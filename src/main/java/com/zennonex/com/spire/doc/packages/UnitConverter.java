package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Conversions between drawing property values (EMU lengths, 16.16 fixed-point fractions, BGR colours)
 * and the attribute text of OpenDocument drawing styles.
 */
public final class UnitConverter {
    private static final UnitConverter INSTANCE = new UnitConverter();
    /**
     * The largest coordinate a path may hold: the top of the signed 16-bit range.
     */
    private static final int MAX_COORDINATE = 32767;
    /**
     * Shared by all callers. setScale and applyScale write it, and toHundredthsMm reads it.
     */
    private static double scale = 1.0;

    private UnitConverter() {
    }

    public static UnitConverter getInstance() {
        return INSTANCE;
    }

    /** Converts points to the unit named by the given unit constant (pixels unless it names another). */
    public double convert(double points, Object unit) {
        // Matched by a prefix of the constant's text, so singular and plural names both match.
        // Null or an unknown name gives pixels.
        String name = unit == null ? "" : unit.toString().toLowerCase(Locale.ROOT);
        if (name.startsWith("point")) {
            return points;
        }
        if (name.startsWith("inch")) {
            return points / 72.0;
        }
        if (name.startsWith("centimet")) {
            return points * 2.54 / 72.0;
        }
        if (name.startsWith("millimet")) {
            return points * 25.4 / 72.0;
        }
        // 96 pixels per inch against 72 points, so 72 pt gives 96 px.
        return points * 96.0 / 72.0;
    }

    public static void setScale(double value) {
        scale = value;
    }

    /** Whether a coordinate space is larger than path coordinates may be. */
    public static boolean needsScaling(int width, int height) {
        return Math.abs(width) > MAX_COORDINATE || Math.abs(height) > MAX_COORDINATE;
    }

    /** Sets the scale that brings the coordinate space into range. */
    public static void applyScale(int width, int height) {
        int max = Math.max(Math.abs(width), Math.abs(height));
        // For example, a width of 65534 gives a scale of 0.5, which maps 65534 to 32767. At or
        // below the limit, the scale goes back to 1.0.
        scale = max > MAX_COORDINATE ? (double) MAX_COORDINATE / max : 1.0;
    }

    /** A shape coordinate in the current scale. */
    public static int toHundredthsMm(int value) {
        // Math.round rounds halves up, so with scale 0.5 a value of 3 gives 2.
        return (int) Math.round(value * scale);
    }

    /** A 16.16 fixed-point value as a decimal number. */
    public static String formatUnit(int value) {
        // 65536 is 1.0 in 16.16, so 98304 gives 1.5.
        return number(value / 65536.0);
    }

    /** An EMU length in centimetres. */
    public static String formatFixed(int emu) {
        // 360000 EMU per centimetre, so 720000 gives "2cm".
        return number(emu / 360000.0) + "cm";
    }

    /** A 16.16 fixed-point fraction as a percentage. */
    public static String formatPercent(int value) {
        // 32768 gives "50%".
        return number(value * 100.0 / 65536.0) + "%";
    }

    public static int toFixedPoint(double value) {
        return (int) Math.round(value * 65536.0);
    }

    /** A plain fraction, or a 16.16 fixed-point value, as a fraction. */
    public static double toFraction(double value) {
        // The choice goes by magnitude: 0.5 stays 0.5, while 32768 becomes 0.5.
        return Math.abs(value) > 1.0 ? value / 65536.0 : value;
    }

    /** A "#rrggbb" colour as a BGR colour value. */
    public static int parseLength(String color) {
        String s = color == null ? "" : color.trim();
        if (s.startsWith("#")) {
            s = s.substring(1);
        }
        // Anything but six characters after an optional '#' gives 0.
        if (s.length() != 6) {
            return 0;
        }
        int rgb = Integer.parseInt(s, 16);
        // Red and blue trade places: "#102030" gives 0x302010.
        return ((rgb & 0xFF) << 16) | (rgb & 0xFF00) | ((rgb >> 16) & 0xFF);
    }

    /** A length with its unit (cm, mm, in, pt, pc, px) in EMU. */
    public static int parseSize(String length) {
        return (int) Math.round(toEmu(length));
    }

    /** A percentage as a 16.16 fixed-point fraction. */
    public static int parsePercent(String percent) {
        // "50%" gives 32768.
        return (int) Math.round(number(percent) / 100.0 * 65536.0);
    }

    /** A transparency percentage as a 16.16 fixed-point opacity. */
    public static int parseRatio(String transparency) {
        // Opacity is 1 minus transparency, so "25%" gives 49152.
        return (int) Math.round((1.0 - number(transparency) / 100.0) * 65536.0);
    }

    /** A gradient border or offset percentage as a 16.16 fixed-point fraction. */
    public static int parseOffset(String percent) {
        return parsePercent(percent);
    }

    /** A luminance percentage as a picture brightness (16.16, -0.5 to 0.5 of full scale). */
    public static int parseSpacing(String percent) {
        // Full scale here is 32768, so "100%" gives 32768 (0.5) and "-100%" gives -32768.
        return (int) Math.round(number(percent) / 100.0 * 32768.0);
    }

    /** A contrast percentage as a picture contrast (16.16, 1.0 unchanged). */
    public static int parseOffsetValue(String percent) {
        double p = number(percent);
        if (p >= 100.0) {
            // At 100% or more the factor below would divide by zero or turn negative, so the
            // largest int stands in for it.
            return Integer.MAX_VALUE;
        }
        // A negative value lowers contrast linearly ("-50%" gives 0.5, 32768). A positive value
        // raises it as 100 / (100 - p) ("50%" gives 2.0, 131072).
        double factor = p <= 0 ? 1.0 + p / 100.0 : 100.0 / (100.0 - p);
        return (int) Math.round(factor * 65536.0);
    }

    /** An angle (plain tenths of a degree, or with deg, rad or grad) in tenths of a degree. */
    public static int parseAngle(String angle) {
        String s = angle == null ? "" : angle.trim().toLowerCase(Locale.ROOT);
        if (s.endsWith("deg")) {
            return (int) Math.round(number(s) * 10.0);
        }
        // grad must be tested before rad, because every grad value also ends in "rad". 1 grad is
        // 0.9 degree, which is 9 tenths.
        if (s.endsWith("grad")) {
            return (int) Math.round(number(s) * 9.0);
        }
        if (s.endsWith("rad")) {
            return (int) Math.round(Math.toDegrees(number(s)) * 10.0);
        }
        // With no unit, the number is already in tenths of a degree.
        return (int) Math.round(number(s));
    }

    /** The number in front of any unit, rounded. */
    public static int parseInteger(String value) {
        return (int) Math.round(number(value));
    }

    /** A marker width in hundredths of a millimetre. */
    public static int parseArrowSize(String length) {
        // 360 EMU per hundredth of a millimetre, so "1cm" gives 1000.
        return (int) Math.round(toEmu(length) / 360.0);
    }

    /** A style name with its encoded characters ("_20_" and the like) restored. */
    public static String parseName(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(name.length());
        int i = 0;
        while (i < name.length()) {
            char c = name.charAt(i);
            int end;
            // Decodes only 1 to 4 hex digits between two underscores, so "_20_" gives a space. Any
            // other underscore is copied as text.
            if (c == '_' && (end = name.indexOf('_', i + 1)) > i + 1 && isHex(name, i + 1, end)) {
                sb.append((char) Integer.parseInt(name.substring(i + 1, end), 16));
                i = end + 1;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    private static boolean isHex(String s, int start, int end) {
        if (end - start > 4) {
            return false;
        }
        for (int i = start; i < end; i++) {
            if (Character.digit(s.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }

    private static double toEmu(String length) {
        String s = length == null ? "" : length.trim().toLowerCase(Locale.ROOT);
        double v = number(s);
        if (s.endsWith("cm")) {
            return v * 360000.0;
        }
        if (s.endsWith("mm")) {
            return v * 36000.0;
        }
        if (s.endsWith("in") || s.endsWith("inch")) {
            return v * 914400.0;
        }
        if (s.endsWith("pt")) {
            return v * 12700.0;
        }
        if (s.endsWith("pc")) {
            return v * 152400.0;
        }
        if (s.endsWith("px")) {
            return v * 9525.0;
        }
        // With no known unit, the number is taken as EMU already.
        return v;
    }

    /** The leading number of a value such as "12.5cm" or "40%". */
    private static double number(String s) {
        if (s == null) {
            return 0.0;
        }
        s = s.trim();
        int end = 0;
        // Only sign, digit, point and exponent characters are scanned, so a trailing unit or '%'
        // is cut off. An 'e' not followed by a sign or digit ends the number, so "2em" reads as 2.
        while (end < s.length() && ("+-.0123456789eE".indexOf(s.charAt(end)) >= 0)) {
            if ((s.charAt(end) == 'e' || s.charAt(end) == 'E')
                    && (end + 1 >= s.length() || "+-0123456789".indexOf(s.charAt(end + 1)) < 0)) {
                break;
            }
            end++;
        }
        if (end == 0) {
            return 0.0;
        }
        try {
            return Double.parseDouble(s.substring(0, end));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private static String number(double value) {
        // Four decimal places, rounded half up, with trailing zeros dropped: 1.50000 gives "1.5"
        // and 2.0 gives "2".
        BigDecimal d = BigDecimal.valueOf(value).setScale(4, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
        return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
    }

    /** Converts points to the given unit, as {@link #convert(double, Object)}. */
    public float convertUnits(float points, Object unit) {
        // Computed in double, then narrowed to float.
        return (float) convert(points, unit);
    }
}
