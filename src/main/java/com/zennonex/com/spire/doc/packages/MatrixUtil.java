package com.zennonex.com.spire.doc.packages;

/** Matrix and colour-space helpers. */
public final class MatrixUtil {

    private MatrixUtil() {
    }

    /** The product that applies first, then second. */
    public static AffineMatrix concat(Matrix first, Matrix second) {
        // Starting from second and prepending first makes first apply first; neither argument is
        // changed.
        Matrix product = new Matrix(second.getScaleX(), second.getShearY(), second.getShearX(), second.getScaleY(),
                second.getTranslateX(), second.getTranslateY());
        product.concatenate(first, 0);
        return new AffineMatrix(product.getScaleX(), product.getShearY(), product.getShearX(), product.getScaleY(),
                product.getTranslateX(), product.getTranslateY());
    }

    /** An sRGB colour with channels 0 to 255 as CIE XYZ (D65 white, Y of white = 1). */
    public static float[] convert(float[] rgb) {
        // Channels are not clamped, so values outside 0 to 255 extrapolate.
        double r = linear(rgb[0] / 255.0);
        double g = linear(rgb[1] / 255.0);
        double b = linear(rgb[2] / 255.0);
        // White (255, 255, 255) gives about (0.9505, 1, 1.0888), the row sums.
        return new float[] {
            (float) (0.4124564 * r + 0.3575761 * g + 0.1804375 * b),
            (float) (0.2126729 * r + 0.7151522 * g + 0.0721750 * b),
            (float) (0.0193339 * r + 0.1191920 * g + 0.9503041 * b) };
    }

    private static double linear(double c) {
        // Undoes the sRGB transfer curve: a straight line below 0.04045 and a 2.4 power above it.
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    /**
     * The entry {@code key} of a colour-space parameter dictionary: of the object itself when it
     * is a dictionary, else of the dictionary that follows the family name in its array; null
     * when there is none.
     */
    public static PdfObject getEntry(PdfObject obj, String key) {
        // Indirect references are followed first.
        PdfObject target = CrossReferenceTable.resolve(obj);
        // An array such as [/Name dict] holds its parameters at index 1.
        if (target instanceof PdfArray && ((PdfArray) target).size() > 1) {
            target = CrossReferenceTable.resolve(((PdfArray) target).get(1));
        }
        if (target instanceof com.zennonex.com.spire.pdf.primitives.PdfDictionary) {
            Object value = ((com.zennonex.com.spire.pdf.primitives.PdfDictionary) target).get(key);
            // A value of any other type counts as missing.
            return value instanceof PdfObject ? (PdfObject) value : null;
        }
        return null;
    }

    /**
     * The red, green and blue (each 0 to 1) of a colour array of an annotation: one gray value,
     * three RGB values or four CMYK values; black for an empty array.
     */
    public static float[] toColor(PdfArray color) {
        float[] c = color.toFloatArray();
        // Any length other than 1, 3 or 4 gives black, not only 0.
        if (c.length == 1) {
            return new float[] {c[0], c[0], c[0]};
        }
        if (c.length == 3) {
            return c;
        }
        if (c.length == 4) {
            // Plain CMYK conversion with no profile: cyan 1 and the rest 0 give (0, 1, 1).
            float k = 1 - c[3];
            return new float[] {(1 - c[0]) * k, (1 - c[1]) * k, (1 - c[2]) * k};
        }
        return new float[] {0f, 0f, 0f};
    }
}
