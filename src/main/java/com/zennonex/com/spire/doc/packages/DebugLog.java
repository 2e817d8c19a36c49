/*
 * Sends messages about recovered problems to a java.util.logging logger named after this class, at
 * level FINE.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Logs problems that are recovered from. */
public final class DebugLog {
    private static final Logger LOG = Logger.getLogger(DebugLog.class.getName());

    private DebugLog() {
    }

    public static void write(String message) {
        LOG.log(Level.FINE, message);
    }
}
