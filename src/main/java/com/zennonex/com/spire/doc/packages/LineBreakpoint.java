package com.zennonex.com.spire.doc.packages;

/** Where a line breaks: the place, whether the line was shrunk to break there, and any hyphenation. */
public class LineBreakpoint {
    private final CharIndex charIndex;
    private final boolean shrunk;
    private final CharIndex hyphenIndex;

    /**
     * @param hyphenIndex the place of the hyphen when the line breaks in a hyphenated word, or null
     */
    public LineBreakpoint(TextRange range, int offset, boolean shrunk, CharIndex hyphenIndex) {
        // The break place is built from the range and offset, so callers pass no CharIndex.
        this.charIndex = new CharIndex(range, offset);
        this.shrunk = shrunk;
        this.hyphenIndex = hyphenIndex;
    }

    public CharIndex getCharIndex() {
        return charIndex;
    }

    /** Whether the spaces of the line were narrowed to break here. */
    public boolean isShrunk() {
        return shrunk;
    }

    /** Whether the line ends with a hyphen added at the break. */
    public boolean endsWithHyphen() {
        // A null hyphen index means the break adds no hyphen.
        return hyphenIndex != null;
    }
}
