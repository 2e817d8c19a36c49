package com.zennonex.com.spire.doc.packages;

/** The stroke colour of a pen, as an ARGB value. */
public class StrokeSource {
    /** Opaque black. */
    public static final StrokeSource DEFAULT = new StrokeSource(0xFF000000);

    /**
     * Alpha is in the top byte, so 0xFF000000 is a negative int.
     */
    private final int argb;

    public StrokeSource(int argb) {
        this.argb = argb;
    }

    public int getArgb() {
        return argb;
    }

    /**
     * A new instance with the same value.
     */
    public StrokeSource Clone() {
        return new StrokeSource(argb);
    }
}
