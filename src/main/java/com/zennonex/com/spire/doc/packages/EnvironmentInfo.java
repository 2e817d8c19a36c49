package com.zennonex.com.spire.doc.packages;

/** Facts of the running environment. */
public final class EnvironmentInfo {

    /** The line separator of the platform. */
    public static final String NEW_LINE = System.lineSeparator();

    /**
     * Holds constants only; never instantiated.
     */
    private EnvironmentInfo() {
    }
}
