package com.zennonex.com.spire.doc.packages;

/** A property of a style definition that names a target and carries property bytes. */
public class OtherField extends RawFieldProperty {

    /**
     * Passes the bytes and the path to the base property unchanged.
     */
    public OtherField(byte[] sourceBytes, String path) {
        super(sourceBytes, path);
    }
}
