package com.zennonex.com.spire.doc.packages;

/** An object that makes a deep copy of itself. */
public interface DeepCloneable {

    /** A copy that shares no mutable state with this object. */
    Object deepClone();
}
