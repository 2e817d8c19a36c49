package com.zennonex.com.spire.doc.packages;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** File helpers. */
public final class FileUtil {

    private FileUtil() {
    }

    /** True when {@code path} names an existing file (not a directory). */
    public static boolean exists(String path) {
        // A null, empty or missing path, or a directory, all give false.
        return path != null && !path.isEmpty() && new File(path).isFile();
    }

    /** Same as {@link #exists(String)}. */
    public static boolean isExistingFile(String path) {
        return exists(path);
    }

    /** The whole content of the file. */
    public static byte[] readAllBytes(String path) {
        if (path == null) {
            // A null path fails here with ArgumentNullException rather than inside Paths.get.
            throw new ArgumentNullException("path");
        }
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (java.nio.file.NoSuchFileException e) {
            throw new FileNotFoundError("Could not find file '" + path + "'.", path);
        } catch (IOException e) {
            throw new FileIOException(e.getMessage(), e);
        }
    }
}
