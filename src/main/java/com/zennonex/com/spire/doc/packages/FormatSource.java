package com.zennonex.com.spire.doc.packages;

/** Hands out the formatting object of a given runtime type. */
public interface FormatSource {

    /** The formatting object of the type, or null when there is none. */
    Object adaptTo(TypeInfo targetType);
}
