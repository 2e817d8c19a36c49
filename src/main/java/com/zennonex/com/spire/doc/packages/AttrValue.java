package com.zennonex.com.spire.doc.packages;

/** A text attribute of a token. */
public class AttrValue {
    /**
     * Immutable; the text is kept as given, null included.
     */
    private final String text;

    public AttrValue(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
