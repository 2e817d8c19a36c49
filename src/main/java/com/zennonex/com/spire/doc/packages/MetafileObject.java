package com.zennonex.com.spire.doc.packages;

/** A graphics object a metafile creates: a pen, brush, font or palette, kept under its table index. */
public abstract class MetafileObject {
    /** The index of the object in the metafile's object table. */
    protected int index;

    /**
     * The index is zero until a subclass sets it.
     */
    public int getIndex() {
        return index;
    }
}
