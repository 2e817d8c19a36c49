package com.zennonex.com.spire.doc.packages;

/** Facts about the running process. */
public final class EnvironmentHelper {
    private EnvironmentHelper() {
    }

    public static String getCurrentDirectory() {
        // Read from user.dir on each call; null if the property has been removed.
        return System.getProperty("user.dir");
    }
}
