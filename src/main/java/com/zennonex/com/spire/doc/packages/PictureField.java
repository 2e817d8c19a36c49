package com.zennonex.com.spire.doc.packages;

/** A property of a style definition that names a target and carries property bytes. */
public class PictureField extends RawFieldProperty {

    public PictureField(byte[] sourceBytes, String path) {
        // Stores nothing of its own; the bytes and path go to RawFieldProperty.
        super(sourceBytes, path);
    }
}
