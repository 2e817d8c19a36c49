package com.zennonex.com.spire.doc.packages;

/** Stands for the signed 8-bit integer type in type codes. */
public final class SByteType {

    /**
     * Never instantiated; the class serves only as a type marker.
     */
    private SByteType() {
    }
}
