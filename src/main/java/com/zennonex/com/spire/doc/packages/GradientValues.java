package com.zennonex.com.spire.doc.packages;

/** Values of VML gradient fills. */
public final class GradientValues {
    /** The fill shade type of a gradient that is not a linear sigma one: shade with gamma correction and the default shading. */
    public static final Integer SIGMA_DEFAULT = 1073741827;

    /**
     * Private, so this class of constants is never instantiated.
     */
    private GradientValues() {
    }
}
