package com.zennonex.com.spire.doc.packages;

/** A part of a pen's width: how wide it is and how far its centre lies from the pen's centre. */
public class WidthOffset {
    private final float width;
    private final float offset;

    /**
     * Both values are stored unchecked and cannot change afterwards.
     */
    public WidthOffset(float width, float offset) {
        this.width = width;
        this.offset = offset;
    }

    public float getWidth() {
        return width;
    }

    public float getOffset() {
        return offset;
    }
}
