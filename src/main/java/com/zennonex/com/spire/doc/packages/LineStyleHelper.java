package com.zennonex.com.spire.doc.packages;

/** Tests on line styles. */
public final class LineStyleHelper {

    /** Line style code of a line that is not drawn. */
    public static final int NONE = -1;

    private LineStyleHelper() {
    }

    /** True when a line of the style is drawn. */
    public static boolean isDrawn(int lineStyle) {
        // Any code other than -1 counts as drawn, whatever its value.
        return lineStyle != NONE;
    }
}
