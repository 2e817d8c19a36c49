package com.zennonex.com.spire.doc.packages;

/** String helpers with the null handling and argument order of the callers. */
public final class StringOps {

    /**
     * Two nulls are equal; one null never equals a string.
     */
    public static boolean equalsNullable(String a, String b) {
        return StringUtils.equalsNullable(a, b);
    }

    public static String concatChar(String s, char c) {
        // A null s counts as empty, so null and 'x' give "x".
        return (s == null ? "" : s) + c;
    }

    public static String concatNullSafe(String a, String b) {
        return StringUtils.concatNullSafe(a, b);
    }

    public static String concatObject(String s, Object value) {
        // Null on either side counts as empty rather than becoming "null".
        return (s == null ? "" : s) + (value == null ? "" : value.toString());
    }

    public static int indexOfChar(String s, char c) {
        return s.indexOf(c);
    }

    public static int lastIndexOfCharEnd(String s, char c) {
        return s.lastIndexOf(c);
    }

    /**
     * Index of value in s; the comparison modes follow the usual numbering, odd ones ignoring
     * case (4 is ordinal).
     */
    public static int indexOfStringMode2(String s, String value, short mode) {
        // Odd modes compare upper-cased copies, so mode 1 finds "B" in "abc" at 1.
        if ((mode & 1) != 0) {
            return s.toUpperCase().indexOf(value.toUpperCase());
        }
        return s.indexOf(value);
    }

    /** Removes count characters from start. */
    public static String removeRange(String s, int start, int count) {
        // For "abcdef", start 1 and count 2 this gives "adef".
        return s.substring(0, start) + s.substring(start + count);
    }

    public static String substringFrom(String s, int start) {
        return s.substring(start);
    }

    /** The length characters of s from start. */
    public static String substringRange(String s, int start, int length) {
        return s.substring(start, start + length);
    }

    public static String trimChars(String s, char... chars) {
        return StringUtils.trimChars(s, chars);
    }
}
