package com.zennonex.com.spire.doc.packages;

/** The system the code runs on. NATIVE stands for a host whose own imaging library does the work. */
public enum PlatformType {
    WINDOWS,
    UNIX,
    MAC_OS,
    /**
     * PlatformCheck returns only WINDOWS, MAC_OS or UNIX, never this.
     */
    NATIVE
}
