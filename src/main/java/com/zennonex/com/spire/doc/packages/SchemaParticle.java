package com.zennonex.com.spire.doc.packages;

/** A particle of a content model, with its occurrence bounds as written (null when the default, 1, applies). */
public abstract class SchemaParticle extends SchemaItem {
    /**
     * Kept as strings, so "unbounded" and values beyond int range survive as written.
     */
    private String minOccurs;
    private String maxOccurs;

    public String getMinOccurs() {
        return minOccurs;
    }

    public void setMinOccurs(String value) {
        this.minOccurs = value;
    }

    public String getMaxOccurs() {
        return maxOccurs;
    }

    public void setMaxOccurs(String value) {
        this.maxOccurs = value;
    }
}
