package com.zennonex.com.spire.doc.packages;

/** An input that knows how far it has been read. */
public interface InputPosition {
    /** The number of characters read so far. */
    long getOffset();
}
