package com.zennonex.com.spire.doc.packages;

/** Defaults of DrawingML attributes that an element may leave out. */
public final class DefaultValues {

    /** The fill mode of a geometry path that does not name one. */
    public static final FillMode DEFAULT_FILL = FillMode.NORM;

    /**
     * Holds only constants and cannot be instantiated.
     */
    private DefaultValues() {
    }
}
