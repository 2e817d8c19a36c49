package com.zennonex.com.spire.doc.packages;

/**
 * Wrapping and rendering modes: how text wraps around a frame (None, Auto, Alpha to Delta for the
 * not-beside, around, tight and through wrappings), whether a floating object wraps at all (NONE),
 * and the render mode of a 3D shape (BitMask for full rendering, DRAFT for wireframe or bounding cube).
 */
public enum WrapType {
    /**
     * Several constants share a value (None, NONE and BitMask are 0; Auto and DRAFT are 1), so
     * getValue alone does not identify a constant.
     */
    None(0),
    Auto(1),
    Alpha(2),
    Beta(3),
    Gamma(4),
    Delta(5),
    NONE(0),
    BitMask(0),
    DRAFT(1);

    private final int value;

    WrapType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The 3D render mode of a shape property value: 0 full rendering, 1 wireframe, 2 bounding cube. */
    public static WrapType fromValue(int value) {
        // Any value but 0, including 2 and negatives, gives DRAFT; the result is only ever BitMask
        // or DRAFT.
        return value == 0 ? BitMask : DRAFT;
    }
}
