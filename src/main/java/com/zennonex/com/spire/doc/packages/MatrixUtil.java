package com.zennonex.com.spire.doc.packages;

/** Matrix and colour-space helpers. */
public final class MatrixUtil {

    private MatrixUtil() {
    }

    /** The product that applies first, then second. */
    public static AffineMatrix concat(Matrix first, Matrix second) {
        Matrix product = new Matrix(second.getScaleX(), second.getShearY(), second.getShearX(), second.getScaleY(),
                second.getTranslateX(), second.getTranslateY());
        product.concatenate(first, 0);
        return new AffineMatrix(product.getScaleX(), product.getShearY(), product.getShearX(), product.getScaleY(),
                product.getTranslateX(), product.getTranslateY());
    }

    /** An sRGB colour with channels 0 to 255 as CIE XYZ (D65 white, Y of white = 1). */
    public static float[] convert(float[] rgb) {
        double r = linear(rgb[0] / 255.0);
        double g = linear(rgb[1] / 255.0);
        double b = linear(rgb[2] / 255.0);
        return new float[] {
            (float) (0.4124564 * r + 0.3575761 * g + 0.1804375 * b),
            (float) (0.2126729 * r + 0.7151522 * g + 0.0721750 * b),
            (float) (0.0193339 * r + 0.1191920 * g + 0.9503041 * b) };
    }

    private static double linear(double c) {
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }
}
