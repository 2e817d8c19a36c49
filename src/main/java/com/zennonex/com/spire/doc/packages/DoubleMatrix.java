package com.zennonex.com.spire.doc.packages;

/** A transform matrix of six double elements (a b c d e f). */
public class DoubleMatrix {

    private final double[] elements;

    public DoubleMatrix(double[] elements) {
        // The array is copied in and copied out, so no caller can change the matrix through an
        // array.
        this.elements = elements.clone();
    }

    public double[] getElements() {
        return elements.clone();
    }
}
