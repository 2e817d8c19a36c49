package com.zennonex.com.spire.doc.packages;

/** Helpers for the names of package parts and files. */
public final class PathUtil {

    private PathUtil() {
    }

    /** The extension of the name with its dot (".xml"), or "" when it has none. */
    public static String getExtension(String name) {
        if (name == null) {
            return "";
        }
        // The dot must come after the last slash of either kind: "a.b/c" has no extension, and
        // "x." gives "".
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        int dot = name.lastIndexOf('.');
        return dot > slash && dot < name.length() - 1 ? name.substring(dot) : "";
    }

    /** True when the two part names are the same, ignoring case, a leading slash and the kind of slash. */
    public static boolean sameName(String a, String b) {
        if (a == null || b == null) {
            // Two nulls are the same name; a null and a non-null are not.
            return a == b;
        }
        return normalize(a).equalsIgnoreCase(normalize(b));
    }

    private static String normalize(String name) {
        String n = name.replace('\\', '/');
        // Only one leading slash is dropped.
        return n.startsWith("/") ? n.substring(1) : n;
    }
}
