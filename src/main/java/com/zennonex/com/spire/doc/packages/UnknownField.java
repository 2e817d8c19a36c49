package com.zennonex.com.spire.doc.packages;

/** A property of a style definition that names a target and carries property bytes. */
public class UnknownField extends RawFieldProperty {

    /**
     * Hands both arguments to the RawFieldProperty constructor.
     */
    public UnknownField(byte[] sourceBytes, String path) {
        super(sourceBytes, path);
    }
}
