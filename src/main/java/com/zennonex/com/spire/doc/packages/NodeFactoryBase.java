package com.zennonex.com.spire.doc.packages;

/** Makes the fixed-size items of a table in the Word binary format from their stored value. */
public abstract class NodeFactoryBase {

    /** The size of one item in bytes. */
    protected final int itemSize;

    protected NodeFactoryBase(int itemSize) {
        // Fixed for the life of the factory.
        this.itemSize = itemSize;
    }

    /** Creates the item for the stored value. */
    public abstract Object createItem(int value);
}
