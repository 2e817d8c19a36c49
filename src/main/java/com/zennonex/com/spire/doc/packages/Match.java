package com.zennonex.com.spire.doc.packages;

/** One match of a pattern in a text: the matched text and where it stands. */
public class Match {
    private final String value;
    private final int index;

    public Match(String value, int index) {
        this.value = value;
        this.index = index;
    }

    /** A failed match: empty text at index 0. */
    static Match empty() {
        return new Match("", 0);
    }

    public String getValue() {
        return value;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Throws NullPointerException if the match was built with a null value.
     */
    public int getLength() {
        return value.length();
    }
}
