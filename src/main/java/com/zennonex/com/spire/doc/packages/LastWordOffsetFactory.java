/*
 * A factory that passes 13 to its base and builds a LastWordOffsetItem from the integer it is
 * given.
 */
package com.zennonex.com.spire.doc.packages;

public class LastWordOffsetFactory extends NodeFactoryBase {
    public LastWordOffsetFactory() {
        super(13);
    }

    /**
     * Creates the item.
     */
    @Override
    public Object createItem(int lastPXWordOffset) {
        return new LastWordOffsetItem(lastPXWordOffset);
    }
}
