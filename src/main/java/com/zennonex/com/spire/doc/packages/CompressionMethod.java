package com.zennonex.com.spire.doc.packages;

/** How the data of a ZIP entry is compressed; the value is the ZIP method number. */
public enum CompressionMethod {
    /** Stored without compression. */
    STORED(0),
    /** Deflate. */
    DEFLATED(8),
    /** Deflate at the default level, the method used unless another is chosen. */
    DEFAULT(8);

    /**
     * DEFLATED and DEFAULT share 8, so the number alone cannot tell them apart.
     */
    private final int value;

    CompressionMethod(int value) {
        this.value = value;
    }

    /** The ZIP compression method number. */
    public int getValue() {
        return value;
    }
}
