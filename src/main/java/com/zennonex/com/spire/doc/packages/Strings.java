package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings, with a few string helpers of the callers. */
public final class Strings {

    public static final String EMPTY = "";

    /** Returns the hidden string unchanged. */
    public static String get(String s) {
        // The get, decode and decodeString methods return their argument as given, null included.
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String decode(String s) {
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String decodeString(String s) {
        return s;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean equalsNullable(String a, String b) {
        return StringUtils.equalsNullable(a, b);
    }

    /** The default when s is null or empty, otherwise s. */
    public static String defaultIfEmpty(String s, String defaultValue) {
        // Both null and empty give the default; spaces alone do not.
        return isEmpty(s) ? defaultValue : s;
    }

    public static void appendSeparator(StringBuilder sb, String separator) {
        // StringBuilder writes a null separator as "null".
        sb.append(separator);
    }

    public static String concatChar(String s, char c) {
        return (s == null ? "" : s) + c;
    }

    public static String concatNullSafe(String a, String b) {
        return StringUtils.concatNullSafe(a, b);
    }

    public static String format(String pattern, Object... args) {
        return StringUtils.format(pattern, args);
    }

    public static String formatId(String pattern, int id) {
        // The id is boxed as an Integer, so "{0:X}" writes 32-bit hex.
        return StringUtils.format(pattern, id);
    }

    /** The text of UTF-8 bytes. */
    public static String fromByteArray(byte[] bytes) {
        return org.bouncycastle.util.Strings.fromUTF8ByteArray(bytes);
    }

    /** The UTF-8 bytes of the text. */
    public static byte[] toByteArray(String s) {
        return org.bouncycastle.util.Strings.toUTF8ByteArray(s);
    }

    public static String insertAt(String s, int index, String value) {
        // A null value inserts nothing; index must lie within s.
        return s.substring(0, index) + (value == null ? "" : value) + s.substring(index);
    }

    /** Removes count characters from start. */
    public static String removeRange(String s, int start, int count) {
        return s.substring(0, start) + s.substring(start + count);
    }

    public static String[] splitOnChar(String s, char separator) {
        return StringUtils.split(s, separator);
    }

    public static String[] splitOnChars(String s, char... separators) {
        return StringUtils.splitOn(s, separators, Integer.MAX_VALUE);
    }

    /** The length characters of s from start. */
    public static String substring(String s, int start, int length) {
        return s.substring(start, start + length);
    }

    public static String substringRange(String s, int start, int length) {
        return s.substring(start, start + length);
    }

    public static String trim(String s) {
        return StringUtils.trim(s);
    }
}
