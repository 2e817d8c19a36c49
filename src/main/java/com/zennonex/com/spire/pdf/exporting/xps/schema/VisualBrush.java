package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A visual brush; Key names it in a resource dictionary. */
public class VisualBrush extends Brush {
    /**
     * Null by default, as in the other keyed schema classes.
     */
    public String Key;
}
