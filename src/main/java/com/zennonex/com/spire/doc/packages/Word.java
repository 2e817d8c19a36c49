package com.zennonex.com.spire.doc.packages;

/** The word attribute of a token: its text. */
public class Word extends AttrValue {

    /**
     * The text goes to AttrValue unchanged as the attribute's value.
     */
    public Word(String text) {
        super(text);
    }
}
