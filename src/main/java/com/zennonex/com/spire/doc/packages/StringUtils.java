/*
 * Gathers the string helpers that the other helper classes delegate to, treating a null piece as
 * empty wherever text is joined. Every public split and trim variant funnels into splitOn or
 * trimWith, which share the rule that no given characters means white space. Those two and the
 * index searches use contains for the character-set test. format walks a pattern left to right,
 * parses each placeholder, and hands its argument to formatValue before padding it to the width.
 * Every method is static.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** String helpers with the null handling and argument order of the callers. */
public final class StringUtils {

    public static final String EMPTY = "";

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean equalsNullable(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /** Joins the string forms of the parts; a null part counts as empty. */
    public static String append(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) {
            // Null parts are skipped, since StringBuilder.append(Object) would otherwise write the
            // text null.
            if (p != null) {
                sb.append(p);
            }
        }
        return sb.toString();
    }

    /** Appends the decimal form of the number. */
    public static String appendInt(String s, int value) {
        return (s == null ? "" : s) + value;
    }

    public static String concatChar(String s, char c) {
        return (s == null ? "" : s) + c;
    }

    public static String concatNullSafe(String a, String b) {
        return (a == null ? "" : a) + (b == null ? "" : b);
    }

    /** Joins the parts with the separator between them; a null part counts as empty. */
    public static String join(String separator, String[] parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            // The separator goes before every part but the first, even a null one, so join(",",
            // {"a", null, "b"}) gives "a,,b". A null separator joins with nothing, and an empty
            // array gives the empty string.
            if (i > 0 && separator != null) {
                sb.append(separator);
            }
            if (parts[i] != null) {
                sb.append(parts[i]);
            }
        }
        return sb.toString();
    }

    public static String newStringFromChars(char[] chars, int start, int count) {
        return new String(chars, start, count);
    }

    public static int lastIndexOfAnyChars(String s, char[] chars) {
        // Scans from the end so the match found is the last one; an empty s gives -1.
        for (int i = s.length() - 1; i >= 0; i--) {
            if (contains(chars, s.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Pads on the right with c up to width characters. */
    public static String padEnd(String s, int width, char c) {
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < width) {
            sb.append(c);
        }
        return sb.toString();
    }

    /** Pads on the left with c up to width characters. */
    public static String padStart(String s, int width, char c) {
        StringBuilder sb = new StringBuilder();
        // Adds width minus length fill characters, none when s is already that wide, so
        // padStart("7", 3, '0') gives "007"; text is never cut.
        for (int i = s.length(); i < width; i++) {
            sb.append(c);
        }
        return sb.append(s).toString();
    }

    /** Removes count characters from start. */
    public static String removeRange(String s, int start, int count) {
        // removeRange("abcdef", 1, 2) keeps "a" and "def", giving "adef"; a range past the end
        // makes substring throw StringIndexOutOfBoundsException.
        return s.substring(0, start) + s.substring(start + count);
    }

    /** Replaces every occurrence; a null replacement removes them. */
    public static String replace(String s, String oldValue, String newValue) {
        return s.replace(oldValue, newValue == null ? "" : newValue);
    }

    public static String[] split(String s, char separator) {
        return splitOn(s, new char[] { separator }, Integer.MAX_VALUE);
    }

    public static String[] splitOnChar(String s, char separator) {
        return splitOn(s, new char[] { separator }, Integer.MAX_VALUE);
    }

    public static String[] splitOnChars(String s, char... separators) {
        return splitOn(s, separators, Integer.MAX_VALUE);
    }

    /** The length characters of s from start. */
    public static String substring(String s, int start, int length) {
        return s.substring(start, start + length);
    }

    public static String substringRange(String s, int start, int length) {
        return s.substring(start, start + length);
    }

    public static String trim(String s) {
        return trimWith(s, null, true, true);
    }

    public static String trimChar(String s, char c) {
        return trimWith(s, new char[] { c }, true, true);
    }

    public static String trimChars(String s, char... chars) {
        return trimWith(s, chars, true, true);
    }

    public static String trimStartChars(String s, char... chars) {
        return trimWith(s, chars, true, false);
    }

    public static String trimEndChars(String s, char... chars) {
        return trimWith(s, chars, false, true);
    }

    /** First index from start of any of the characters, or -1. */
    static int indexOfAny(String s, char[] chars, int start) {
        // A negative start counts as 0, and a start at or past the end gives -1 without throwing.
        for (int i = Math.max(start, 0); i < s.length(); i++) {
            if (contains(chars, s.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Splits into at most count parts; no separators means white space. */
    static String[] splitOn(String s, char[] separators, int count) {
        List<String> parts = new ArrayList<String>();
        // A count of zero or less gives an empty array, not one holding s.
        if (count <= 0) {
            return new String[0];
        }
        int start = 0;
        // Stops looking once count - 1 parts are taken, so the last part keeps the rest unsplit:
        // splitOn("a,b,c", {','}, 2) gives "a" and "b,c".
        for (int i = 0; i < s.length() && parts.size() < count - 1; i++) {
            char c = s.charAt(i);
            // White space here is Character.isWhitespace only, unlike trimWith, which also counts
            // no-break spaces through isSpace.
            boolean hit = separators == null || separators.length == 0
                    ? Character.isWhitespace(c) : contains(separators, c);
            if (hit) {
                // Adjacent separators, or one at either end, add empty parts; an empty s still
                // gives one empty part from the final add.
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts.toArray(new String[parts.size()]);
    }

    /** Trims the given characters, or white space when none are given. */
    static String trimWith(String s, char[] chars, boolean start, boolean end) {
        int from = 0;
        int to = s.length();
        boolean space = chars == null || chars.length == 0;
        // Both loops check from against to, so they never cross and text made only of trimmed
        // characters becomes empty.
        while (start && from < to && (space ? isSpace(s.charAt(from)) : contains(chars, s.charAt(from)))) {
            from++;
        }
        while (end && to > from && (space ? isSpace(s.charAt(to - 1)) : contains(chars, s.charAt(to - 1)))) {
            to--;
        }
        return s.substring(from, to);
    }

    static boolean isSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** Whether the character is one of the characters. */
    static boolean contains(char[] chars, char c) {
        for (char x : chars) {
            if (x == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the placeholders {index[,width][:format]} of the pattern with the arguments;
     * {{ and }} stand for braces.
     */
    public static String format(String pattern, Object... args) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int n = pattern.length();
        while (i < n) {
            char c = pattern.charAt(i);
            // Doubled braces are tested before a single one, so "{{0}}" writes the literal "{0}";
            // a lone closing brace falls to the last branch and is copied.
            if (c == '{' && i + 1 < n && pattern.charAt(i + 1) == '{') {
                sb.append('{');
                i += 2;
            } else if (c == '}' && i + 1 < n && pattern.charAt(i + 1) == '}') {
                sb.append('}');
                i += 2;
            } else if (c == '{') {
                // A placeholder ends at the first closing brace after it; with none, the pattern
                // is reported in an IllegalArgumentException.
                int close = pattern.indexOf('}', i);
                if (close < 0) {
                    throw new IllegalArgumentException(pattern);
                }
                String spec = pattern.substring(i + 1, close);
                String fmt = null;
                // The format is split off before the width, so "{0,5:X4}" gives format "X4", width
                // 5 and index 0; a non-numeric width or index makes parseInt throw
                // NumberFormatException.
                int colon = spec.indexOf(':');
                if (colon >= 0) {
                    fmt = spec.substring(colon + 1);
                    spec = spec.substring(0, colon);
                }
                int width = 0;
                int comma = spec.indexOf(',');
                if (comma >= 0) {
                    width = Integer.parseInt(spec.substring(comma + 1).trim());
                    spec = spec.substring(0, comma);
                }
                int index = Integer.parseInt(spec.trim());
                if (args == null || index >= args.length) {
                    throw new IllegalArgumentException(pattern);
                }
                String text = formatValue(args[index], fmt);
                // A positive width right-aligns and a negative one left-aligns: "ab" with width -4
                // gives "ab" and two spaces; longer text is written whole.
                int pad = Math.abs(width) - text.length();
                if (pad > 0 && width > 0) {
                    sb.append(" ".repeat(pad)).append(text);
                } else if (pad > 0) {
                    sb.append(text).append(" ".repeat(pad));
                } else {
                    sb.append(text);
                }
                i = close + 1;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    /** Writes one argument with the standard numeric formats X, D, F and N. */
    static String formatValue(Object value, String fmt) {
        if (value == null) {
            return "";
        }
        // A format on a non-numeric argument is ignored and toString is used.
        if (fmt == null || fmt.isEmpty() || !(value instanceof Number)) {
            return value.toString();
        }
        char kind = fmt.charAt(0);
        String rest = fmt.substring(1);
        int digits = -1;
        // The characters after the kind must all be digits to set the precision; a tail such as
        // "4a" makes the whole value fall back to toString.
        if (!rest.isEmpty() && rest.chars().allMatch(Character::isDigit)) {
            digits = Integer.parseInt(rest);
        } else if (!rest.isEmpty()) {
            return value.toString();
        }
        Number number = (Number) value;
        switch (kind) {
            case 'X':
            case 'x': {
                // Starts from the long form, then narrows by boxed type: Integer -1 gives eight f
                // digits, Short and Byte are masked to four and two, and a Double is truncated, so
                // 255.9 gives ff.
                String hex = Long.toHexString(number.longValue());
                if (number instanceof Integer) {
                    hex = Integer.toHexString(number.intValue());
                } else if (number instanceof Short) {
                    hex = Integer.toHexString(number.shortValue() & 0xFFFF);
                } else if (number instanceof Byte) {
                    hex = Integer.toHexString(number.byteValue() & 0xFF);
                }
                hex = kind == 'X' ? hex.toUpperCase() : hex;
                // The precision is a minimum width filled with leading zeros, so Byte -1 with X4
                // gives 00FF.
                return digits > hex.length() ? "0".repeat(digits - hex.length()) + hex : hex;
            }
            case 'D':
            case 'd': {
                long v = number.longValue();
                // The sign comes off before zero-padding and goes back after, so -42 with D4 gives
                // -0042.
                String s = Long.toString(Math.abs(v));
                s = digits > s.length() ? "0".repeat(digits - s.length()) + s : s;
                return v < 0 ? "-" + s : s;
            }
            case 'F':
            case 'f':
                // Without a precision two decimals are used; Locale.ROOT keeps the decimal point a
                // dot whatever the default locale.
                return String.format(Locale.ROOT, "%." + (digits < 0 ? 2 : digits) + "f",
                        number.doubleValue());
            case 'N':
            case 'n':
                // The comma flag adds grouping, so 1234.5 with N1 gives 1,234.5.
                return String.format(Locale.ROOT, "%,." + (digits < 0 ? 2 : digits) + "f",
                        number.doubleValue());
            default:
                // Other kinds, such as E, fall back to toString.
                return value.toString();
        }
    }
}
