package com.zennonex.com.spire.doc.packages;

/** A run of spaces whose width may be scaled to fit the line. */
public class SpaceRange extends TextRange {
    private final int scale;

    /** @param scale the scale the spaces are drawn at, in percent (100 for none) */
    public SpaceRange(String text, int[] charWidths, int scale) {
        // The type is always CharTypes.SPACE. The widths are stored as given, and the scale is
        // kept separately.
        super(CharTypes.SPACE, 0, text, charWidths);
        this.scale = scale;
    }

    public int getScale() {
        return scale;
    }
}
