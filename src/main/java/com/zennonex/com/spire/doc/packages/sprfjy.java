package com.zennonex.com.spire.doc.packages;

/** A coordinate of a shape path, a number or a reference; see {@link CoordinateValue}. */
public class sprfjy extends CoordinateValue {

    /**
     * The default is the number 0, not a reference.
     */
    public sprfjy() {
        super(0, false);
    }

    public sprfjy(int value) {
        super(value, false);
    }

    public sprfjy(int value, boolean reference) {
        super(value, reference);
    }

    /** Returns the hidden string unchanged. */
    public static String spr___8949(String s) {
        // The argument, null included, is returned unchanged.
        return s;
    }
}
