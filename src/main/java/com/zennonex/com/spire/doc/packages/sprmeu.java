package com.zennonex.com.spire.doc.packages;

/** String helpers, with hidden names, in the shapes of the platform's string methods. */
public final class sprmeu {

    /** The empty string. */
    public static final String spr__2 = "";

    /** Whether the strings are equal; two nulls are equal. */
    public static boolean spr___19252(String a, String b) {
        return StringUtils.equalsNullable(a, b);
    }

    /** Whether s is null or empty. */
    public static boolean spr___4306(String s) {
        return s == null || s.isEmpty();
    }

    /** Joins two strings; null counts as empty. */
    public static String spr___25787(String a, String b) {
        return StringUtils.concatNullSafe(a, b);
    }

    /** Joins the strings; null counts as empty. */
    public static String spr︴__126(String... parts) {
        // The cast passes the array as the varargs array itself, not as a single element.
        return StringUtils.append((Object[]) parts);
    }

    /** Joins the string forms of the values; null counts as empty. */
    public static String spr_⃡〨(Object... parts) {
        return StringUtils.append(parts);
    }

    /** Appends a character; null counts as empty. */
    public static String spr___25814(String s, char c) {
        // Without the check, a null s would give "null" followed by the character.
        return (s == null ? "" : s) + c;
    }

    /** Joins the parts with the separator between them. */
    public static String spr___25823(String separator, String[] parts) {
        return StringUtils.join(separator, parts);
    }

    /** Fills the placeholders {0}, {1}, ... of the pattern. */
    public static String spr_____9960(String pattern, Object... args) {
        return StringUtils.format(pattern, args);
    }

    /** Trims white space at both ends. */
    public static String spr___25757(String s) {
        return StringUtils.trim(s);
    }

    /** Trims the characters at both ends. */
    public static String spr___25776(String s, char... chars) {
        return StringUtils.trimChars(s, chars);
    }

    /** Trims the characters at the start. */
    public static String spr___25805(String s, char... chars) {
        return StringUtils.trimStartChars(s, chars);
    }

    /** Trims the characters at the end. */
    public static String spr〧__120(String s, char... chars) {
        return StringUtils.trimEndChars(s, chars);
    }

    /** Splits at each of the separators, keeping empty parts. */
    public static String[] spr___8787(String s, char... separators) {
        // Integer.MAX_VALUE sets no limit on the number of parts.
        return StringUtils.splitOn(s, separators, Integer.MAX_VALUE);
    }

    /** Splits at each of the separators, keeping empty parts. */
    public static String[] spr___25793(String s, char... separators) {
        // Integer.MAX_VALUE sets no limit on the number of parts.
        return StringUtils.splitOn(s, separators, Integer.MAX_VALUE);
    }

    /** First index of any of the characters, or -1. */
    public static int spr___25759(String s, char... chars) {
        return StringUtils.indexOfAny(s, chars, 0);
    }

    /** First index of any of the characters from start, or -1. */
    public static int sprㆁ__135(String s, char[] chars, int start) {
        return StringUtils.indexOfAny(s, chars, start);
    }

    /** The characters of the string. */
    public static char[] spr〨〨(String s) {
        // A null s throws here.
        return s.toCharArray();
    }
}
