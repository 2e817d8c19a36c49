package com.zennonex.com.spire.doc.packages;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Writes warnings of the font code to the runtime's log. */
public final class Log {
    private static final Logger LOGGER = Logger.getLogger(Log.class.getName());

    private Log() {
    }

    /** Logs the message with the stack trace of the failure behind it. */
    public static void write(String message, StackTraceElement[] trace) {
        // Returns before building the text when warnings would not be logged.
        if (!LOGGER.isLoggable(Level.WARNING)) {
            return;
        }
        // A null message logs only the trace lines; a null trace logs only the message.
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        if (trace != null) {
            for (StackTraceElement element : trace) {
                text.append(System.lineSeparator()).append("\tat ").append(element);
            }
        }
        LOGGER.warning(text.toString());
    }
}
