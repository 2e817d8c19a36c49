package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** The relationships part of a package. */
public class Relationships {
    /**
     * Holds a single Relationship, not an array.
     */
    public Relationship Relationship;
}
