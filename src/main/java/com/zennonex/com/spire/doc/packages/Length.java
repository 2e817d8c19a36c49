package com.zennonex.com.spire.doc.packages;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A VML quantity as written: a whole number ("12"), a fixed-point number ("32768f" or ".5", kept
 * as 16.16), a percentage ("50%") or a length with its unit ("12pt", "1in"; px when none).
 */
public class Length {
    /**
     * An optional sign, digits with an optional point or a leading point, optional spaces, then
     * lower-case letters or %. The whole text must match, so "12pt wide" is not valid.
     */
    private static final Pattern FORM = Pattern.compile("([-+]?(?:\\d+\\.?\\d*|\\.\\d+))\\s*([a-z%]*)");

    private final double number;
    private final String unit;
    private final boolean valid;
    private final boolean integer;

    public Length(String text) {
        // Null reads as empty text and is not valid; the text is trimmed and lower-cased first, so
        // "12PT" reads as points.
        Matcher m = FORM.matcher(text == null ? "" : text.trim().toLowerCase(Locale.ROOT));
        valid = m.matches();
        // A text that is not valid gives the number 0 with no unit.
        number = valid ? Double.parseDouble(m.group(1)) : 0;
        unit = valid ? m.group(2) : "";
        // "+5" is a whole number; "12." and "12px" are not.
        integer = valid && unit.isEmpty() && m.group(1).matches("[-+]?\\d+");
    }

    /** True for a whole number without a unit. */
    public boolean isInteger() {
        return integer;
    }

    public int integerValue() {
        // Truncates toward zero: 2.7 gives 2 and -2.7 gives -2.
        return (int) number;
    }

    /** True for a number without a unit, or with the fixed-point suffix f. */
    public boolean isPlain() {
        return valid && (unit.isEmpty() || unit.equals("f"));
    }

    /** The plain number as 16.16 fixed point (a number with the suffix f is that already). */
    public int plainValue() {
        // ".5" gives 32768, "1" gives 65536 and "32768f" gives 32768. No check on the unit is made
        // here, so "50%" gives 50 times 65536.
        return unit.equals("f") ? (int) number : (int) Math.round(number * 65536.0);
    }

    public boolean isPercent() {
        return valid && unit.equals("%");
    }

    /** The percentage (50 for 50%). */
    public double percentValue() {
        return number;
    }

    /** True when the text is a length (or a plain number, taken as pixels). */
    public boolean hasDouble() {
        // False for an unknown unit such as "em", for "f", for "%" and for text that is not valid.
        return valid && pointsPerUnit() > 0;
    }

    /** The length in points. */
    public double doubleValue() {
        // "1in" gives 72 and "12" gives 9, a plain number being read as pixels at 0.75 points
        // each.
        return number * pointsPerUnit();
    }

    /** The length in EMUs (12700 a point). */
    public long longValue() {
        // "1pt" gives 12700 and "1in" gives 914400.
        return Math.round(doubleValue() * 12700.0);
    }

    private double pointsPerUnit() {
        switch (unit) {
            case "":
            case "px":
                return 0.75;
            case "pt":
                return 1.0;
            case "in":
                return 72.0;
            case "cm":
                return 72.0 / 2.54;
            case "mm":
                return 72.0 / 25.4;
            case "pc":
                return 12.0;
            case "emu":
                return 1.0 / 12700.0;
            default:
                return 0;
        }
    }

    /** The quantity as a plain path coordinate: the number as written, rounded. */
    public CoordinateValue toCoordinate() {
        // The unit is ignored and the number rounded half up: "1in" gives 1 and "2.5" gives 3.
        return new CoordinateValue((int) Math.round(number));
    }
}
