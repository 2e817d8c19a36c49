package com.zennonex.com.spire.doc.documents;

/**
 * Underline styles; values are the binary format's kul codes.
 */
public enum UnderlineStyle {
    None(0);

    private final int value;

    UnderlineStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
