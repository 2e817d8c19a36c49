package com.zennonex.com.spire.doc.packages;

/** A text attribute of a token. */
public class Word {
    private final String text;

    public Word(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
