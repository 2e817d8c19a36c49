package com.zennonex.com.spire.doc.packages;

/**
 * Values of the running system.
 */
public final class SystemConstants {
    /** The line separator of the system. */
    public static final String newLine = System.lineSeparator();

    /**
     * There are no instances; the separator is read once, when the class loads.
     */
    private SystemConstants() {
    }
}
