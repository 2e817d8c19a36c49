package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A path geometry; Key names it in a resource dictionary. */
public class PathGeometry extends Geometry {
    /**
     * Null by default, as in the other keyed schema classes.
     */
    public String Key;
}
