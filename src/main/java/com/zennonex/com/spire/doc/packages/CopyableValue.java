package com.zennonex.com.spire.doc.packages;

/** A value that can make an empty copy of itself. */
public interface CopyableValue<T> {

    /**
     * Returns the interface type, so callers cast to get the concrete type.
     */
    CopyableValue<T> createEmptyCopy();
}
