package com.zennonex.com.spire.doc.packages;

/**
 * An item that hands out a copy of itself.
 */
public interface CopyableItem {
    /**
     * Returns the interface type, so callers cast to get the concrete type.
     */
    CopyableItem copyItem();
}
