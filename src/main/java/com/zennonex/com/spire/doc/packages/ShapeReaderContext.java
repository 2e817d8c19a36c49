package com.zennonex.com.spire.doc.packages;

/** The context of reading the VML shapes of a part, which knows when binary data is being read for a shape. */
public abstract class ShapeReaderContext extends ShapeContext {
    /** Whether the bytes of a picture of a shape are being read. */
    public boolean readingBinaryData;
}
