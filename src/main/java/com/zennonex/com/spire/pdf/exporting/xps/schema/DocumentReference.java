package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A reference from the fixed document sequence to one fixed document. */
public class DocumentReference {
    /**
     * Null by default; holds the reference to the fixed document.
     */
    public String Source;
}
