package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A path element of a fixed page; Key names it in a resource dictionary. */
public class Path {
    /**
     * Null by default, as in the other keyed schema classes.
     */
    public String Key;
}
