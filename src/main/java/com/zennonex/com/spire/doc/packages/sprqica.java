package com.zennonex.com.spire.doc.packages;

/**
 * Walks the code points of a string, joining surrogate pairs.
 */
public class sprqica {
    private final String text;

    private int index;

    public sprqica(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return index < text.length();
    }

    /** The next code point. */
    public Integer spr〨__2() {
        // Call only while hasNext is true; past the end codePointAt throws. An unpaired surrogate
        // comes back as itself.
        int cp = text.codePointAt(index);
        // Steps two chars for a supplementary code point, one otherwise; for example "a" then an
        // emoji moves index 0, 1, 3.
        index += Character.charCount(cp);
        return cp;
    }
}
