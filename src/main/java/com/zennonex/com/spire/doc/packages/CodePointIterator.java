package com.zennonex.com.spire.doc.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the code points of a text, a surrogate pair giving one code point. */
public class CodePointIterator implements Iterable<Integer> {

    private final String text;
    private int position;

    public CodePointIterator(String text) {
        this.text = text == null ? "" : text;
    }

    /** The code point after the one last handed out, or -1 at the end of the text. */
    public int peekNext() {
        // Peeks without moving; -1 can never be a code point, so it marks the end.
        return position < text.length() ? text.codePointAt(position) : -1;
    }

    @Override
    public Iterator<Integer> iterator() {
        // Each new iterator restarts at 0 and shares position with peekNext and with any earlier
        // iterator.
        position = 0;
        return new Iterator<Integer>() {
            @Override
            public boolean hasNext() {
                return position < text.length();
            }

            @Override
            public Integer next() {
                if (position >= text.length()) {
                    throw new NoSuchElementException();
                }
                int cp = text.codePointAt(position);
                // Steps two chars past a surrogate pair and one otherwise, so a lone surrogate
                // comes back as itself.
                position += Character.charCount(cp);
                return cp;
            }
        };
    }
}
