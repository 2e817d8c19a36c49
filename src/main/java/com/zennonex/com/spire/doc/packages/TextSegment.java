package com.zennonex.com.spire.doc.packages;

import java.util.Comparator;

/**
 * A text run as a paragraph lays it out: its text (which grows with the spaces put between
 * runs), where it stands in the paragraph, and the space and word gap widths measured around it.
 */
public class TextSegment {
    /** Width of a space, in ems, used to turn gaps into spaces. */
    private static final float SPACE_WIDTH = 0.25f;

    private final TextRun2 run;
    private final boolean useEmbeddedTrueTypeFonts;
    private final RunKind kind;
    private final Rectangle3 bounds;
    private String text;
    private float spaceWidth;
    private float wordGap;
    private int spaceCount;

    public TextSegment(TextRun2 run, boolean useEmbeddedTrueTypeFonts, RunKind kind) {
        this.run = run;
        this.useEmbeddedTrueTypeFonts = useEmbeddedTrueTypeFonts;
        this.kind = kind;
        // The box is taken once here; later moves of the run do not change it, and setEnd widens
        // only this box.
        this.bounds = run.getBounds();
        this.text = run.getText();
    }

    /** Orders segments and inline elements by reading order. */
    public static Comparator<Object> positionComparator() {
        return ElementSorter.POSITION;
    }

    public TextRun2 getRun() {
        return run;
    }

    public boolean isUseEmbeddedTrueTypeFonts() {
        return useEmbeddedTrueTypeFonts;
    }

    public RunKind getKind() {
        return kind;
    }

    public String getText() {
        return text;
    }

    /**
     * Changes only the segment's text; the run keeps its own.
     */
    public void setText(String text) {
        this.text = text;
    }

    public Font getFont() {
        return run.getFont();
    }

    public Color getColor() {
        return run.getChunk().getFillColor();
    }

    public float getFontSize() {
        return run.getFontSize();
    }

    /** The box of the segment. */
    public Rectangle3 getBounds() {
        return bounds;
    }

    /** The box of the text of the segment. */
    public Rectangle3 getTextBounds() {
        return bounds;
    }

    public float getStartX() {
        return bounds.getLeft();
    }

    /** The baseline point the segment starts from. */
    public PointF getStart() {
        return new PointF(bounds.getLeft(), bounds.getBottom());
    }

    /** Stretches the segment to end where the given point stands. */
    public void setEnd(PointF end) {
        // Only widens to the right of the left edge; a point at or before it leaves the box as it
        // is.
        if (end.getX() > bounds.getLeft()) {
            bounds.setWidth(end.getX() - bounds.getLeft());
        }
    }

    public float getSpaceWidth() {
        return spaceWidth;
    }

    public void setSpaceWidth(float spaceWidth) {
        this.spaceWidth = spaceWidth;
    }

    public float getWordGap() {
        return wordGap;
    }

    public void setWordGap(float wordGap) {
        this.wordGap = wordGap;
    }

    public int getSpaceCount() {
        return spaceCount;
    }

    public void setSpaceCount(int spaceCount) {
        this.spaceCount = spaceCount;
    }

    /** Whether the two segments share a line: their boxes overlap by half the lower one's height. */
    public boolean isOnSameLine(TextSegment other) {
        Rectangle3 a = bounds;
        Rectangle3 b = other.getBounds();
        float overlap = Math.min(a.getBottom(), b.getBottom()) - Math.max(a.getTop(), b.getTop());
        float height = Math.min(a.getHeight(), b.getHeight());
        // Boxes with no height share a line when their bottoms differ by less than half a unit.
        if (height <= 0f) {
            return Math.abs(a.getBottom() - b.getBottom()) < 0.5f;
        }
        // E.g. heights 10 and 12 must overlap by at least 5.
        return overlap >= height / 2f;
    }

    /**
     * The spaces that fill the gap from {@code fromX} to the start of this segment (the gap ends at
     * {@code rightBoundary} at the most), a space being a quarter of the font size wide;
     * {@code newXLoc[0]} gets the position the spaces reach.
     */
    public String getLeadingSpaces(float fromX, float rightBoundary, float fontSize, float[] newXLoc) {
        // The gap ends at the segment start or the right boundary, whichever is less, e.g. start
        // 30, boundary 40, fromX 10 give gap 20.
        float gap = Math.min(getStartX(), rightBoundary) - fromX;
        float space = fontSize * SPACE_WIDTH;
        int count = 0;
        // With no gap or a zero font size there are no spaces, and newXLoc gets fromX.
        if (gap > 0f && space > 0f) {
            // Rounded, so gap 20 at size 12 (space 3) gives 7 spaces and newXLoc 10 + 21 = 31,
            // past the start.
            count = Math.round(gap / space);
        }
        StringBuilder spaces = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            spaces.append(' ');
        }
        // newXLoc must hold at least one element.
        newXLoc[0] = fromX + count * space;
        return spaces.toString();
    }
}
