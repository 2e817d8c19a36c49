package com.zennonex.com.spire.doc.packages;

/** Checks on URLs. */
public final class UrlUtil {

    private UrlUtil() {
    }

    /** Whether the text is an http, https or ftp URL. */
    public static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String s = url.trim().toLowerCase(java.util.Locale.ROOT);
        return s.startsWith("http://") || s.startsWith("https://") || s.startsWith("ftp://");
    }
}
