package com.zennonex.com.spire.doc.packages;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

/** Tests on URIs. */
public final class UriUtil {
    private UriUtil() {
    }

    /** Whether the text is a well-formed absolute or relative URI. */
    public static boolean isValid(String uri) {
        // Empty text is rejected even though java.net.URI accepts it as a relative reference.
        if (uri == null || uri.isEmpty()) {
            return false;
        }
        try {
            new URI(uri);
            return true;
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /** Whether the text starts with the given scheme-like prefix, ignoring case. */
    public static boolean isHttp(String text, String prefix) {
        if (text == null || prefix == null) {
            return false;
        }
        // Locale.ROOT keeps case folding independent of the default locale, such as the Turkish
        // dotless i.
        return text.toLowerCase(Locale.ROOT).startsWith(prefix.toLowerCase(Locale.ROOT));
    }
}
