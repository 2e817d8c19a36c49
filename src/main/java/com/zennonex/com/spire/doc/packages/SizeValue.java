package com.zennonex.com.spire.doc.packages;

/** The extent of a DrawingML shape (cx, cy), in EMU. */
public class SizeValue extends IntSize {

    public SizeValue(int width, int height) {
        super(width, height);
    }
}
