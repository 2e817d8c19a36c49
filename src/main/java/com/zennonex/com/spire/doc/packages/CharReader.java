package com.zennonex.com.spire.doc.packages;

/** A source of characters read in blocks. */
public abstract class CharReader {

    /**
     * Reads up to {@code count} characters into {@code buffer} from {@code index}.
     *
     * @return the number of characters read, 0 at the end of the input
     */
    public abstract int read(char[] buffer, int index, int count);

    /** Releases the underlying input. */
    public abstract void close();
}
