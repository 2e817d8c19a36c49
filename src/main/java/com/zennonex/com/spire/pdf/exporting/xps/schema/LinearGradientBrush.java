package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A linear-gradient brush; Key names it in a resource dictionary. */
public class LinearGradientBrush extends Brush {
    /**
     * Null by default, as in the other keyed schema classes.
     */
    public String Key;
}
