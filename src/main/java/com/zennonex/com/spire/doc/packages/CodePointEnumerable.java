package com.zennonex.com.spire.doc.packages;

import java.util.Iterator;

/** The Unicode code points of a string, surrogate pairs joined. */
public class CodePointEnumerable implements Iterable<Integer> {

    private final String text;

    public CodePointEnumerable(String text) {
        // A null text is read as empty, so iteration yields nothing.
        this.text = text == null ? "" : text;
    }

    @Override
    public Iterator<Integer> iterator() {
        return text.codePoints().iterator();
    }
}
