/*
 * Maps the os.name property to a platform type by its prefix, ignoring case; NATIVE is never
 * returned here.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.Locale;

/** Tells which operating system the code runs on. */
public final class PlatformCheck {

    private PlatformCheck() {
    }

    public static PlatformType getPlatformType() {
        // A missing property gives "", which falls through to UNIX, as does any name like "Linux".
        String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        if (os.startsWith("windows")) {
            return PlatformType.WINDOWS;
        }
        if (os.startsWith("mac")) {
            return PlatformType.MAC_OS;
        }
        return PlatformType.UNIX;
    }

    public static boolean isWindows() {
        return getPlatformType() == PlatformType.WINDOWS;
    }
}
