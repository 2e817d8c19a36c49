package com.zennonex.com.spire.doc.packages;

/** A vertical extent of what a player drew: its top and height in device units. */
public class sprkrf {
    private final float top;
    private final float height;

    public sprkrf(float top, float height) {
        // Values are kept as given; a negative height is not refused.
        this.top = top;
        this.height = height;
    }

    public float getTop() {
        return top;
    }

    public float getHeight() {
        return height;
    }
}
