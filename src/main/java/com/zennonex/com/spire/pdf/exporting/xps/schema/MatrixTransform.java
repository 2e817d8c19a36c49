package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A matrix transform; Key names it in a resource dictionary. */
public class MatrixTransform extends Transform {
    /**
     * Null by default, as in the other keyed schema classes.
     */
    public String Key;
}
