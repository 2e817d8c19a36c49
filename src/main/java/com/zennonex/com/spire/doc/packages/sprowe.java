package com.zennonex.com.spire.doc.packages;

/** The running number of the resource files written for one document. */
public final class sprowe {
    /**
     * One count for the whole process, so documents written at the same time share it.
     */
    private static int count;

    private sprowe() {
    }

    /** Sets the running number (0 starts a new document). */
    public static synchronized void spr〨__13(int value) {
        count = value;
    }

    /** The next running number. */
    static synchronized int next() {
        // Uses pre-increment, so after setting the count to 0 the first number handed out is 1.
        return ++count;
    }
}
