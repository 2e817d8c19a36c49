package com.zennonex.com.spire.doc.packages;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/** Directory and path helpers. */
public final class DirectoryUtils {

    private DirectoryUtils() {
    }

    /** True when {@code path} names an existing directory. */
    public static boolean exists(String path) {
        // A null or empty path gives false rather than throwing.
        return path != null && !path.isEmpty() && new File(path).isDirectory();
    }

    /** Same as {@link #exists(String)}. */
    public static boolean isExistingDirectory(String path) {
        return exists(path);
    }

    /** True when {@code path} names an existing directory (a path taken by a directory, not a file). */
    public static boolean isExistingFile(String path) {
        return exists(path);
    }

    /** Creates the directory and any missing parents. */
    public static void createDirectory(String path) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        try {
            Files.createDirectories(Paths.get(path));
        } catch (IOException e) {
            throw new FileIOException(e.getMessage(), e);
        }
    }

    /** Same as {@link #createDirectory(String)}. */
    public static void create(String path) {
        createDirectory(path);
    }

    /** Deletes the (empty) directory or the file at {@code path} if it exists. */
    public static void deleteFile(String path) {
        try {
            // A missing path is no error. A non-empty directory makes this throw. A null path
            // fails in Paths.get.
            Files.deleteIfExists(Paths.get(path));
        } catch (IOException e) {
            throw new FileIOException(e.getMessage(), e);
        }
    }

    /**
     * The files of {@code path} whose names match the wildcard {@code pattern} (* and ?);
     * option 1 searches the sub-directories too, 0 only the directory itself.
     */
    public static String[] getFiles(String path, String pattern, int option) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        // A null or empty pattern matches every file.
        String glob = pattern == null || pattern.isEmpty() ? "*" : pattern;
        // Both the pattern and the file names are lower-cased, so matching ignores case. Glob
        // syntax also gives meaning to [ ] { } and backslash.
        final PathMatcher matcher = FileSystems.getDefault().getPathMatcher("glob:" + glob.toLowerCase());
        List<String> result = new ArrayList<String>();
        // Any option other than 1 lists only the directory itself. The stream is closed by
        // try-with-resources.
        try (Stream<Path> files = option == 1 ? Files.walk(Paths.get(path)) : Files.list(Paths.get(path))) {
            // Only regular files are kept, so the walked root and its sub-directories drop out.
            // Each file is matched by its name alone.
            files.filter(Files::isRegularFile)
                    .filter(p -> matcher.matches(Paths.get(p.getFileName().toString().toLowerCase())))
                    .forEach(p -> result.add(p.toString()));
        } catch (IOException e) {
            throw new FileIOException(e.getMessage(), e);
        }
        return result.toArray(new String[0]);
    }

    /**
     * The parts of {@code text} between occurrences of {@code separator}; option 1 leaves out the
     * empty parts.
     */
    public static String[] splitPath(String text, String separator, int option) {
        if (text == null) {
            // A null text gives no parts, not one empty part.
            return new String[0];
        }
        List<String> parts = new ArrayList<String>();
        if (separator == null || separator.isEmpty()) {
            parts.add(text);
        } else {
            int start = 0;
            int at;
            while ((at = text.indexOf(separator, start)) >= 0) {
                parts.add(text.substring(start, at));
                // The search resumes after the whole separator, so occurrences never overlap.
                start = at + separator.length();
            }
            // The rest after the last separator is always added, so "a/" gives "a" and "" unless
            // option 1 removes the empty part.
            parts.add(text.substring(start));
        }
        if (option == 1) {
            parts.removeIf(String::isEmpty);
        }
        return parts.toArray(new String[0]);
    }
}
