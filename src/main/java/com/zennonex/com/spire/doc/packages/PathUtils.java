package com.zennonex.com.spire.doc.packages;

import java.io.File;

/** File path helpers: directory, file name and extension of a path. */
public final class PathUtils {

    /**
     * Platform separator; lastSeparator still checks both kinds of slash whatever the platform.
     */
    public static final char DIRECTORY_SEPARATOR = File.separatorChar;

    public static final char ALT_DIRECTORY_SEPARATOR = '/';

    private static int lastSeparator(String path) {
        // A colon also counts, so "C:file.txt" gives the file name "file.txt".
        return Math.max(path.lastIndexOf('/'), Math.max(path.lastIndexOf('\\'), path.lastIndexOf(':')));
    }

    /** The part after the last directory separator. */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        return path.substring(lastSeparator(path) + 1);
    }

    /** The file name of the path as a label of its own. */
    public static String normalize(String path) {
        return getFileName(path);
    }

    /** The extension with its dot, or an empty string. */
    public static String getExtension(String path) {
        // Null in gives null out.
        if (path == null) {
            return null;
        }
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // Takes only the last dot: "a.tar.gz" gives ".gz", and "name." gives "".
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot);
    }

    /** The extension of a font file name, which tells its kind. */
    public static String normalizeFamily(String fileName) {
        return getExtension(fileName);
    }

    public static String getFileNameWithoutExtension(String path) {
        if (path == null) {
            return null;
        }
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // Unlike getExtension, a trailing dot is dropped here: "name." gives "name", and ".cfg"
        // gives "".
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static String getBaseName(String path) {
        return getFileNameWithoutExtension(path);
    }

    /** The directory part of the path; null for a root. */
    public static String getDirectoryName(String path) {
        if (path == null) {
            return null;
        }
        int last = lastSeparator(path);
        // With no separator the result is "", not null.
        if (last < 0) {
            return "";
        }
        // A separator at index 0: "/a" gives "/", and "/" alone gives null.
        if (last == 0) {
            return path.length() > 1 ? path.substring(0, 1) : null;
        }
        return path.substring(0, last);
    }

    public static String getFullPath(String path) {
        // Resolved against the working directory; a null path throws.
        return new File(path).getAbsolutePath();
    }
}
