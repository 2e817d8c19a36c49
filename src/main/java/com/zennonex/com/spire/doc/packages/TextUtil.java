package com.zennonex.com.spire.doc.packages;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/** String helpers. */
public final class TextUtil {
    private TextUtil() {
    }

    /** Joins two path parts with the file separator. */
    public static String combine(String path1, String path2) {
        // A null or empty first part returns the second alone, with null mapped to empty.
        if (path1 == null || path1.isEmpty()) {
            return path2 == null ? "" : path2;
        }
        if (path2 == null || path2.isEmpty()) {
            return path1;
        }
        // Paths.get joins with the platform separator and can throw InvalidPathException on
        // characters the file system rejects.
        return Paths.get(path1, path2).toString();
    }

    /** Concatenates two strings, a null counting as empty. */
    public static String concatNullSafe(String a, String b) {
        return (a == null ? "" : a) + (b == null ? "" : b);
    }

    /**
     * Concatenates in order and skips null parts. An empty array gives an empty string, and a null
     * array throws.
     */
    public static String joinAll(String[] parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /**
     * Two nulls are equal, and one null never equals a string. When ignoreCase is false the
     * comparison is exact, despite the name.
     */
    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static boolean equalsNullable(String a, String b) {
        return Objects.equals(a, b);
    }

    /** Composite formatting (see StringFormatter). */
    public static String format(String format, Object... args) {
        return StringFormatter.format(format, args);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean hasText(String s) {
        return s != null && !s.isEmpty();
    }

    /** Whether a placeholder shape name names a title. */
    public static boolean isTitle(String name) {
        // Locale.ROOT keeps the lower-casing independent of the default locale. This is a prefix
        // match, so "Title 1" counts, but "Subtitle 2" does not.
        return name != null && name.toLowerCase(Locale.ROOT).startsWith("title");
    }

    /** Whether a placeholder shape name names a body. */
    public static boolean isBody(String name) {
        return name != null && name.toLowerCase(Locale.ROOT).startsWith("body");
    }

    /** Whether a placeholder shape name names a subtitle. */
    public static boolean isSubTitle(String name) {
        return name != null && name.toLowerCase(Locale.ROOT).startsWith("subtitle");
    }

    /** The address with its sub-address after a '#'. */
    public static String buildHyperlink(String address, String subAddress) {
        // A null address becomes empty, so a lone sub-address gives "#name".
        String result = address == null ? "" : address;
        if (subAddress != null && !subAddress.isEmpty()) {
            result += "#" + subAddress;
        }
        return result;
    }

    /** Removes count characters from start. */
    public static String removeRange(String s, int start, int count) {
        // Throws StringIndexOutOfBoundsException when start or start + count falls outside the
        // string. Example: ("abcdef", 1, 2) gives "adef".
        return s.substring(0, start) + s.substring(start + count);
    }

    /** Splits on a character, keeping empty parts. */
    public static String[] splitOnChar(String s, char separator) {
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == separator) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        // The last part is always added, so n separators give n + 1 parts. "a,,b" gives a, empty,
        // b; "" gives one empty part.
        parts.add(s.substring(start));
        return parts.toArray(new String[0]);
    }

    /** Splits on any of the characters, dropping empty parts. */
    public static String[] splitOnChars(String s, char[] separators) {
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        // Runs one past the end so the final part is cut at the string end. For example, "a,,b,"
        // split on ',' gives a and b.
        for (int i = 0; i <= s.length(); i++) {
            boolean cut = i == s.length();
            if (!cut) {
                for (char sep : separators) {
                    if (s.charAt(i) == sep) {
                        cut = true;
                        break;
                    }
                }
            }
            if (cut) {
                if (i > start) {
                    parts.add(s.substring(start, i));
                }
                start = i + 1;
            }
        }
        return parts.toArray(new String[0]);
    }

    /** Removes leading and trailing white space. */
    public static String trim(String s) {
        // strip, not trim, so Unicode white space is removed and not only characters up to U+0020.
        return s == null ? null : s.strip();
    }

    /** Removes the character from both ends. */
    public static String trimChars(String s, char c) {
        // A null string throws. ("xxaxx", 'x') gives "a", and a string made only of c gives empty.
        int start = 0;
        int end = s.length();
        while (start < end && s.charAt(start) == c) {
            start++;
        }
        while (end > start && s.charAt(end - 1) == c) {
            end--;
        }
        return s.substring(start, end);
    }

    /** Upper-case hexadecimal digits of the bytes. */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask drops sign extension, so negative bytes give two digits. forDigit returns
            // lower case, hence toUpperCase. Example: (byte) 0xAF gives "AF".
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return sb.toString();
    }
}
