package com.zennonex.com.spire.doc.packages;

/** A folder path, checked to hold no characters that paths may not hold. */
public class DirectoryPath {
    private final String path;

    public DirectoryPath(String path) {
        this.path = checkPath(path);
    }

    /** Refuses a null or empty path and one holding a control character or one of " < > |. */
    static String checkPath(String path) {
        if (path == null) {
            // The exception carries the parameter name.
            throw new NullPointerException("path");
        }
        // A path of only whitespace counts as empty.
        if (path.trim().isEmpty()) {
            throw new IllegalArgumentException("The path is empty.");
        }
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            // Only control characters and these four are refused. * ? : and slashes pass.
            if (c < 32 || c == '"' || c == '<' || c == '>' || c == '|') {
                throw new IllegalArgumentException("Illegal characters in path.");
            }
        }
        return path;
    }

    public String getPath() {
        return path;
    }
}
