package com.zennonex.com.spire.doc.packages;

/**
 * A compression level. As a deflate level, DEFAULT stands for the deflater's default; as the
 * character spacing control of a document, NONE leaves all characters, MEDIUM compresses punctuation
 * and HIGH compresses punctuation and kana.
 */
public enum CompressionLevel {
    /**
     * -1 matches Deflater.DEFAULT_COMPRESSION, so getValue can be passed straight as a deflate
     * level.
     */
    DEFAULT(-1),
    NONE(0),
    MEDIUM(1),
    HIGH(2);

    private final int value;

    CompressionLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
