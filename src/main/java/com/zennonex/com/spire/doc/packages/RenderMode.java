package com.zennonex.com.spire.doc.packages;

/**
 * How a thing is rendered: normally, or in its alternate form (a field's alternate appearance; the
 * wireframe of a 3-D shape), or as its bounding cube.
 */
public enum RenderMode {
    NORMAL(0),
    ALTERNATE(1),
    BOUNDING_CUBE(2);

    private final int value;

    /**
     * The stored value is independent of the declaration order.
     */
    RenderMode(int value) {
        this.value = value;
    }

    /** The mode of a stored value; an unknown value gives NORMAL. */
    public static RenderMode fromValue(int value) {
        // This is a linear scan over three constants. An unknown value falls back to NORMAL rather
        // than throwing.
        for (RenderMode m : values()) {
            if (m.value == value) {
                return m;
            }
        }
        return NORMAL;
    }
}
