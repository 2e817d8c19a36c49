package com.zennonex.com.spire.doc.packages;

/** The runtime environment. */
public final class Environment {

    private Environment() {
    }

    /** The line separator of the platform. */
    public static String getNewLine() {
        // Read once into a constant, so every call returns the same string.
        return EnvironmentInfo.NEW_LINE;
    }
}
