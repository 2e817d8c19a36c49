package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;

/** Escapes a path or URL for use in an HTML attribute. */
public final class UrlEncoder {
    /**
     * Reserved and unreserved URL chars plus '%', so existing escapes are not encoded twice.
     */
    private static final String KEEP = "-_.~!*'();:@&=+$,/?#[]%";

    private UrlEncoder() {
    }

    /** Percent-encodes (as UTF-8) every character that may not stand in a URL as it is, such as spaces. */
    public static String encode(String url) {
        if (url == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            // Masking turns the signed byte into 0-255. Bytes of multi-byte UTF-8 chars are 0x80
            // and up, so they are always escaped.
            int c = b & 0xFF;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || (c < 0x80 && KEEP.indexOf(c) >= 0)) {
                sb.append((char) c);
            } else {
                // Example: a space becomes %20, and é (C3 A9 in UTF-8) becomes %C3%A9.
                sb.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
                        .append(Character.toUpperCase(Character.forDigit(c & 0xF, 16)));
            }
        }
        return sb.toString();
    }
}
