package com.zennonex.com.spire.doc.documents;

/**
 * Alignment of a list number; values are the binary format's jc codes.
 */
public enum ListNumberAlignment {
    Left(0),
    Center(1),
    Right(2);

    private final int value;

    ListNumberAlignment(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
