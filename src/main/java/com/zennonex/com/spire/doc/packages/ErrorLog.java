package com.zennonex.com.spire.doc.packages;

/** Where a reader writes the errors it finds, one line each. */
public interface ErrorLog {

    /**
     * Writes the text as one line, ending it with a line break.
     */
    void writeLine(String text);

    /** Writes the format with its {0}, {1}... replaced by the arguments, then a line break. */
    default void writeLineFormat(String format, Object... args) {
        writeLine(StringHelper.format(format, args));
    }

    void close();
}
