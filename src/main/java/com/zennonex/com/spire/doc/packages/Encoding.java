/*
 * Ties a numeric code page to a JDK Charset in both directions. fromCodePage maps a number to a
 * charset through fixed cases, then the ISO 8859 number range, then cp or ms charset aliases.
 * getDefault runs the reverse mapping on the platform charset. An instance holds the pair without
 * change and encodes strings with its charset; decodeString and getString are pass-throughs that
 * touch no instance state.
 */
package com.zennonex.com.spire.doc.packages;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A text encoding named by its code page number, over the JDK's charsets. */
public final class Encoding {

    /**
     * Matches a whole alias in any case, such as "CP1252", and captures the number as group 2.
     */
    private static final Pattern CODE_PAGE_ALIAS = Pattern.compile("(?i)(cp|ms)(\\d+)");

    private final int codePage;
    private final Charset charset;

    private Encoding(int codePage, Charset charset) {
        this.codePage = codePage;
        this.charset = charset;
    }

    /** Returns the hidden string unchanged. */
    public static String decodeString(String s) {
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String getString(String s) {
        return s;
    }

    /** The encoding of the platform. */
    public static Encoding getDefault() {
        Charset charset = Charset.defaultCharset();
        return new Encoding(codePageOf(charset), charset);
    }

    /** The encoding of a code page; throws UnsupportedCharsetException when the JDK lacks it. */
    public static Encoding fromCodePage(int codePage) {
        // charsetOf throws before anything is built, and the code page is kept as given, so
        // getCodePage returns the number asked for.
        return new Encoding(codePage, charsetOf(codePage));
    }

    public int getCodePage() {
        return codePage;
    }

    public byte[] getBytes(String s) {
        // String.getBytes(Charset) puts the charset's default replacement in place of chars it
        // cannot map, rather than throwing.
        return s.getBytes(charset);
    }

    private static Charset charsetOf(int codePage) {
        switch (codePage) {
            case 65001:
                return StandardCharsets.UTF_8;
            case 1200:
                return StandardCharsets.UTF_16LE;
            case 1201:
                return StandardCharsets.UTF_16BE;
            case 20127:
                return StandardCharsets.US_ASCII;
            case 28591:
                return StandardCharsets.ISO_8859_1;
            case 12000:
                return Charset.forName("UTF-32LE");
            case 12001:
                return Charset.forName("UTF-32BE");
            default:
                // Code pages 28592 to 28605 map by subtraction, so 28595 gives "ISO-8859-5";
                // Charset.forName throws if the JDK lacks that charset.
                if (codePage >= 28592 && codePage <= 28605) {
                    return Charset.forName("ISO-8859-" + (codePage - 28590));
                }
                // Other numbers try the JDK names "cp" and then "ms" followed by the number, so
                // 1252 tries "cp1252" first.
                for (String name : new String[] { "cp" + codePage, "ms" + codePage }) {
                    if (Charset.isSupported(name)) {
                        return Charset.forName(name);
                    }
                }
                throw new UnsupportedCharsetException(Integer.toString(codePage));
        }
    }

    private static int codePageOf(Charset charset) {
        String name = charset.name();
        if (charset.equals(StandardCharsets.UTF_8)) {
            return 65001;
        }
        if (charset.equals(StandardCharsets.UTF_16LE)) {
            return 1200;
        }
        if (charset.equals(StandardCharsets.UTF_16BE)) {
            return 1201;
        }
        if (charset.equals(StandardCharsets.US_ASCII)) {
            return 20127;
        }
        if (charset.equals(StandardCharsets.ISO_8859_1)) {
            return 28591;
        }
        // This reverses the range case in charsetOf: "ISO-8859-15" gives 28590 + 15 = 28605.
        if (name.startsWith("ISO-8859-")) {
            return 28590 + Integer.parseInt(name.substring(9));
        }
        for (String alias : charset.aliases()) {
            Matcher m = CODE_PAGE_ALIAS.matcher(alias);
            if (m.matches()) {
                return Integer.parseInt(m.group(2));
            }
        }
        // As a last resort, all digits of the name are joined, so "x-abc12-3" gives 123, and a
        // name with no digits gives 0.
        String digits = name.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
