package com.zennonex.com.spire.doc.packages;

/** Reports errors that are recovered from. */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void log(Throwable error) {
        // Prints only the throwable's toString to standard error, with no stack trace.
        System.err.println(error);
    }
}
