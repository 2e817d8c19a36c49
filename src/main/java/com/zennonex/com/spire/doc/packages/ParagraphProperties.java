package com.zennonex.com.spire.doc.packages;

/** The paragraph format as line layout reads it. */
public class ParagraphProperties {
    /**
     * Starts at 0 (left).
     */
    private int alignment;
    private boolean snapToGrid;
    /**
     * Word wrap is on by default.
     */
    private boolean wordWrap = true;
    private boolean keepTogether;
    private boolean bidi;
    private boolean frameSuppressed;
    /**
     * Null means no rounding; hasRounding() depends on this.
     */
    private RoundingModes roundingMode;
    /**
     * A new format counts as the default format and starts enabled.
     */
    private boolean defaultFormat = true;
    private boolean enabled = true;
    private int spacing;

    /** The alignment code of the paragraph (0 left, 1 center, 2 right, 3 justified). */
    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int value) {
        alignment = value;
    }

    /** Whether the lines snap to the document grid. */
    public boolean isSnapToGrid() {
        return snapToGrid;
    }

    public void setSnapToGrid(boolean value) {
        snapToGrid = value;
    }

    /** Whether lines may break inside words of Latin text. */
    public boolean isWordWrap() {
        return wordWrap;
    }

    public void setWordWrap(boolean value) {
        wordWrap = value;
    }

    /** Whether the lines of the paragraph are kept on one page. */
    public boolean isKeepTogether() {
        return keepTogether;
    }

    public void setKeepTogether(boolean value) {
        keepTogether = value;
    }

    /** Whether the paragraph runs right to left. */
    public boolean isBidi() {
        return bidi;
    }

    public void setBidi(boolean value) {
        bidi = value;
    }

    /** Whether the frame of the paragraph is not laid out as a frame. */
    public boolean isFrameSuppressed() {
        return frameSuppressed;
    }

    public void setFrameSuppressed(boolean value) {
        frameSuppressed = value;
    }

    /** Whether the line positions of the paragraph are rounded. */
    public boolean hasRounding() {
        return roundingMode != null;
    }

    /** How the line positions are rounded, or null when they are not. */
    public RoundingModes getRoundingMode() {
        return roundingMode;
    }

    public void setRoundingMode(RoundingModes value) {
        roundingMode = value;
    }

    /** Whether the paragraph has the default format (no character class of its own to space by). */
    public boolean isDefault() {
        return defaultFormat;
    }

    public void setDefault(boolean value) {
        defaultFormat = value;
    }

    /** Whether the spacing of the lines may be adjusted. */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    /** The extra room a tab at the end of a line may take past the right margin. */
    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int value) {
        spacing = value;
    }
}
