package com.zennonex.com.spire.doc.packages;

/** The header of a binary pair: its encoded value and the length of the data that follows. */
public class EncodedHeader {
    /**
     * Public fields, read and written directly with no checks.
     */
    public String value;
    public int dataLength;

    public EncodedHeader() {
    }
}
