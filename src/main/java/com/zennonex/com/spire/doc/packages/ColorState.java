package com.zennonex.com.spire.doc.packages;

/** The two current colours of a content stream: the start (fill) and the end (stroke) colour. */
public class ColorState {

    private Color start = Color.EMPTY;
    private Color end = Color.EMPTY;

    public ColorState() {
    }

    public Color getStart() {
        return start;
    }

    public void setStart(Color value) {
        start = value;
    }

    /**
     * The channels are masked to 0..255 before the Color is built.
     */
    public void setStart(ArgbColor value) {
        start = toColor(value);
    }

    public Color getEnd() {
        return end;
    }

    public void setEnd(Color value) {
        end = value;
    }

    public void setEnd(ArgbColor value) {
        end = toColor(value);
    }

    /** A state with the same colours. */
    public ColorState copy() {
        // The copy refers to the same Color objects as this state.
        ColorState state = new ColorState();
        state.start = start;
        state.end = end;
        return state;
    }

    private static Color toColor(ArgbColor c) {
        return Color.fromArgb(c.getAlpha() & 0xFF, c.getRed() & 0xFF, c.getGreen() & 0xFF, c.getBlue() & 0xFF);
    }
}
