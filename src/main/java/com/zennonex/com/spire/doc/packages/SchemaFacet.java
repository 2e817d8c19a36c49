/*
 * Keeps a facet's value as the literal string, unparsed, along with whether it is fixed. Value
 * stays null and fixed stays false until set.
 */
package com.zennonex.com.spire.doc.packages;

/** A constraining facet of a simple type restriction. */
public abstract class SchemaFacet extends SchemaItem {
    private String value;
    private boolean fixed;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean value) {
        this.fixed = value;
    }
}
