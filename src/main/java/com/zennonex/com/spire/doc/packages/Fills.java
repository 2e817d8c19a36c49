package com.zennonex.com.spire.doc.packages;

/** A fill of a shape. */
public class Fills {

    /** The default fill. */
    public static Fills createDefault() {
        return new Fills();
    }
}
