package com.zennonex.com.spire.doc.packages;

/** A font made from another font, known by the name of its source. */
public abstract class DerivedFont implements FontOwner {

    private final String sourceName;

    /**
     * The name is kept as given, null included.
     */
    protected DerivedFont(String sourceName) {
        this.sourceName = sourceName;
    }

    /** The unique name of the font this one was made from. */
    public String getSourceName() {
        return sourceName;
    }
}
