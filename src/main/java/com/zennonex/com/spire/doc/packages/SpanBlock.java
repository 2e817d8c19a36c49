package com.zennonex.com.spire.doc.packages;

/** A run of text in the block sequence that document writers visit. */
public class SpanBlock {
    private final String text;

    public SpanBlock(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
