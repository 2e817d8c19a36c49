package com.zennonex.com.spire.doc.packages;

/** A brush as stored: its kind and, for a texture brush, the bytes of its image. */
public class BrushData {

    private final BrushKind type;
    private final byte[] data;

    public BrushData(BrushKind type, byte[] data) {
        this.type = type;
        // The array is kept as given, not copied, so later changes by the caller show here.
        this.data = data;
    }

    public BrushKind getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
