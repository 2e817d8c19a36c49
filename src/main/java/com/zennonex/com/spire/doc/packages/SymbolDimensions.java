package com.zennonex.com.spire.doc.packages;

/** The scale of a barcode symbol. */
public class SymbolDimensions {

    private final float scale;

    public SymbolDimensions(float scale) {
        // The scale is kept as given, with no check of range or sign.
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }
}
