package com.zennonex.com.spire.doc.packages;

/** A place in the text of a line: a range and the index of a character in it. */
public class CharIndex {
    private final TextRange range;
    private final int offset;

    public CharIndex(TextRange range, int offset) {
        this.range = range;
        this.offset = offset;
    }

    public TextRange getRange() {
        return range;
    }

    public int getOffset() {
        return offset;
    }

    /** Whether both point at the same character. */
    public boolean sameAs(CharIndex other) {
        // Ranges are compared by identity, so two distinct ranges with equal text are different
        // places.
        return other != null && range == other.range && offset == other.offset;
    }

    /** Whether the place is the last character of its range, so that the whole range counts. */
    public boolean isWhole() {
        // An empty range always counts as whole, and so does any offset at or past its last
        // character.
        return range.getLength() == 0 || offset >= range.getLength() - 1;
    }
}
