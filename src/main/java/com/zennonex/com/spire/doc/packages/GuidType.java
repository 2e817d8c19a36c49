package com.zennonex.com.spire.doc.packages;

/** Stands for the globally unique identifier type in type codes. */
public final class GuidType {

    /**
     * Private constructor, so no instance can be made outside the class.
     */
    private GuidType() {
    }
}
