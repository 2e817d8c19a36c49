package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A radial-gradient brush; Key names it in a resource dictionary. */
public class RadialGradientBrush extends Brush {
    /**
     * Null by default, as in the other keyed schema classes.
     */
    public String Key;
}
