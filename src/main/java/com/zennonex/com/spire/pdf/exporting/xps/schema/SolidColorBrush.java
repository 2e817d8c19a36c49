package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A solid-colour brush; Key names it in a resource dictionary. */
public class SolidColorBrush extends Brush {
    /**
     * Null by default, as in the other keyed schema classes.
     */
    public String Key;
}
