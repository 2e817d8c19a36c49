package com.zennonex.com.spire.doc.packages;

import java.util.Iterator;

/** The code points of a string, surrogate pairs joined. */
public class sprziba implements Iterable<Integer> {

    private final String text;

    public sprziba(String text) {
        this.text = text;
    }

    @Override
    public Iterator<Integer> iterator() {
        // A new iterator per call; an unpaired surrogate comes through as its own value.
        return text.codePoints().iterator();
    }
}
