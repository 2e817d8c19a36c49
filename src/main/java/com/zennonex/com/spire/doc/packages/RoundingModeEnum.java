package com.zennonex.com.spire.doc.packages;

/** How a value halfway between two results is rounded. */
public final class RoundingModeEnum {

    /** To the even neighbour. */
    public static final int ToEven = 0;
    /** Away from zero. */
    public static final int AwayFromZero = 1;

    /**
     * Only constants; the private constructor stops instances.
     */
    private RoundingModeEnum() {
    }
}
