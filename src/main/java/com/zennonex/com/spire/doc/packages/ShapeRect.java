package com.zennonex.com.spire.doc.packages;

/** A brush whose colours run linearly across a rectangle. */
public class ShapeRect extends StrokeShape {

    /**
     * Creating a fresh instance is the whole copy, because this class declares no fields of its
     * own.
     */
    @Override
    public Object deepClone() {
        return new ShapeRect();
    }
}
