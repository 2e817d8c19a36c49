package com.zennonex.com.spire.doc.packages;

/** Helpers for transformation matrices and number arrays. */
public final class MatrixUtils {

    private MatrixUtils() {
    }

    /** The transform that applies {@code first}, then {@code second}. */
    public static TransformMatrix multiply(Matrix first, Matrix second) {
        TransformMatrix result = new TransformMatrix();
        // Copying second and prepending first makes first apply first; the arguments are left as
        // they were.
        result.copyFrom(second);
        result.concatenate(first, 0);
        return result;
    }

    /** The numbers of the array (none for a null array). */
    public static float[] toFloatArray(PdfArray array) {
        return array == null ? new float[0] : array.toFloatArray();
    }
}
