package com.zennonex.com.spire.doc.packages;

/** A number property of the binary drawing format. */
public class IntProperty extends Property {

    /**
     * The id and value go to Property unchanged.
     */
    public IntProperty(int id, int value) {
        super(id, value);
    }
}
