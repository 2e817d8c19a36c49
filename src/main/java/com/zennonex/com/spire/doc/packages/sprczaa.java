package com.zennonex.com.spire.doc.packages;

/** The range of a text box's text in its text box story. */
public class sprczaa extends sprboaa {

    public sprczaa(int start, int length) {
        super(start, length);
    }
}
