package com.zennonex.com.spire.doc.packages;

/** Path text helpers. */
public final class PathHelper {
    private PathHelper() {
    }

    /** The path with every back slash turned into a forward slash, which every platform accepts. */
    public static String normalize(String path) {
        // Null gives null; only back slashes change, and nothing else is resolved.
        return path == null ? null : path.replace('\\', '/');
    }
}
