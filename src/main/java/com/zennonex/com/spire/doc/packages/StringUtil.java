package com.zennonex.com.spire.doc.packages;

/** String helpers with the null handling and argument order of the callers. */
public final class StringUtil {

    public static final String EMPTY = "";

    public static boolean equalsNullable(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean areEqual(String a, String b) {
        return equalsNullable(a, b);
    }

    /** Compares without regard to case; two nulls are equal. */
    public static boolean sameText(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    public static String concatNullSafe(String a, String b) {
        return (a == null ? "" : a) + (b == null ? "" : b);
    }

    /** Joins the parts; a null part counts as empty. */
    public static String concat(String... parts) {
        // The cast passes the array as the parts themselves, not as one element holding the array.
        return StringUtils.append((Object[]) parts);
    }

    /** Joins the string forms of the parts; a null part counts as empty. */
    public static String concatObjects(Object... parts) {
        return StringUtils.append(parts);
    }

    public static String joinWithSeparator(String separator, String[] parts) {
        return StringUtils.join(separator, parts);
    }

    public static char[] toCharArray(String s) {
        return s.toCharArray();
    }

    public static String valueOfChars(char[] chars) {
        return new String(chars);
    }

    public static byte[] emptyBytes() {
        return new byte[0];
    }

    public static byte[] toByteArray(MemoryStream stream) {
        return stream.toArray();
    }

    public static boolean startsWith(String s, String prefix) {
        return s.startsWith(prefix);
    }

    public static boolean containsString(String s, String value) {
        return s.contains(value);
    }

    public static int indexOfString(String s, String value) {
        return s.indexOf(value);
    }

    /** Index of value within the count characters from start, or -1. */
    public static int indexOfStringRange(String s, String value, int start, int count) {
        int found = s.indexOf(value, start);
        // A hit must end inside the range: in "abcabc", "c" from 3 is found at 5 with count 3 but
        // not with count 2.
        return found >= 0 && found + value.length() <= start + count ? found : -1;
    }

    public static int indexOfAny(String s, char[] chars, int start) {
        return StringUtils.indexOfAny(s, chars, start);
    }

    public static int indexOfAnyCharsFrom(String s, char[] chars, int start) {
        return indexOfAny(s, chars, start);
    }

    /** Compares length characters of a from indexA with b from indexB, by character code. */
    public static int regionCompare(String a, int indexA, String b, int indexB, int length) {
        // Ends are cut to each string's length, so a short tail compares as a prefix; a start past
        // the end throws.
        String x = a.substring(indexA, Math.min(a.length(), indexA + length));
        String y = b.substring(indexB, Math.min(b.length(), indexB + length));
        // The result is the difference of the first differing character codes, or else of the
        // lengths.
        return x.compareTo(y);
    }

    /** The length characters of s from start. */
    public static String substringRange(String s, int start, int length) {
        // The range must fit: start plus length past the end throws.
        return s.substring(start, start + length);
    }

    public static String substringFrom(String s, int start) {
        return s.substring(start);
    }

    /** Splits at every separator, keeping empty parts. */
    public static String[] split(String s, char separator) {
        // There is no limit on parts: "a,,b" gives "a", "" and "b", and an empty string gives one
        // empty part.
        return StringUtils.splitOn(s, new char[] { separator }, Integer.MAX_VALUE);
    }

    public static String[] splitOnChar(String s, char separator) {
        return split(s, separator);
    }

    /** Splits into at most count parts; no separators means white space. */
    public static String[] splitChars(String s, char[] separators, int count) {
        return StringUtils.splitOn(s, separators, count);
    }

    public static String trim(String s) {
        // Null characters mean white space, including the no-break space that String.trim keeps.
        return StringUtils.trimWith(s, null, true, true);
    }

    public static String trimChars(String s, char... chars) {
        return StringUtils.trimWith(s, chars, true, true);
    }

    public static String trimCharSet(String s, char[] chars) {
        return StringUtils.trimWith(s, chars, true, true);
    }

    public static String trimStart(String s, char... chars) {
        return StringUtils.trimWith(s, chars, true, false);
    }

    public static String trimStartChars(String s, char... chars) {
        return StringUtils.trimWith(s, chars, true, false);
    }

    public static String trimEndChars(String s, char... chars) {
        return StringUtils.trimWith(s, chars, false, true);
    }

    /** Fills the placeholders of the pattern; see {@link StringUtils#format}. */
    public static String format(String pattern, Object... args) {
        return StringUtils.format(pattern, args);
    }
}
