/*
 * Converts three-component calibrated colors described by a PDF color-space dictionary into output
 * components. The constructor copies the WhitePoint, BlackPoint, Gamma and Matrix arrays over
 * their defaults. It then precomputes toXyzMatrix and the fromXyzMatrix scale vector from the
 * white point and the shared static matrices. toRgbComponents raises each input to its gamma and
 * applies Matrix, toXyzMatrix and gammaCorrect. It then scales by fromXyzMatrix, clamps at 1 and
 * swaps the first and last channels.
 */
package com.zennonex.com.spire.doc.packages;

public class CalRgbSpace extends BaseColorSpace {
    public float[] whitePoint = { 1f, 1f, 1f };
    public float[] gamma = { 1f, 1f, 1f };
    /**
     * Shared by all instances; each is a row-major 3x3 array in the layout multiplyMatrix reads.
     */
    private static float[] xyzToRgbMatrix = new float[] { 1.859936f, 0.361191f, 0f, -1.129382f, 0.638812f, 0f, 0.219897f, -0.000006f, 1.089064f };
    private static float[] rgbToXyzMatrix = new float[] { 3.24071f, -0.969258f, 0.0556352f, -1.53726f, 1.87599f, -0.203996f, -0.498571f, 0.0415557f, 1.05707f };
    private static float[] bradfordMatrix = new float[] { 2.04148f, -0.969258f, 0.0134455f, -0.564977f, 1.87599f, -0.118373f, -0.344713f, 0.0415557f, 1.01527f };
    private static float[] bradfordMatrixInverse = new float[] { 0.40024f, -0.2263f, 0.0f, 0.7076f, 1.16532f, 0.0f, -0.08081f, 0.0457f, 0.91822f };

    public static BaseColorSpace sRgb = new BaseColorSpace(ColorSpaceType.Zero);
    public float[] blackPoint = { 0f, 0f, 0f };
    public float[] matrix = new float[] { 1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f };
    public float[] toXyzMatrix;
    public float[] fromXyzMatrix;

    @Override
    public ColorSpaceType getType() {
        return ColorSpaceType.Zero;
    }

    @Override
    public int getNumComponents() {
        return 3;
    }
    public CalRgbSpace(PdfObject obj) {
        PdfObject obj2 = obj;
        // An entry that resolves to null keeps the default; otherwise exactly three elements, or
        // nine for Matrix, are read as numbers.
        PdfObject array = MatrixUtil.getEntry(obj2,"WhitePoint");
        PdfObject arr = CrossReferenceTable.resolve(array);
        if (arr != null) {
            for (int i = 0; i < 3; i++) {
                whitePoint[i] = TypeUtil.cast(TypeUtil.cast(arr, ArrayObject.class).get(i), PdfNumber.class).floatValue();
            }
        }
        array = MatrixUtil.getEntry(obj2,"BlackPoint");
        arr = CrossReferenceTable.resolve(array);
        if (arr != null) {
            for (int k = 0; k < 3; k++) {
                blackPoint[k] = TypeUtil.cast(TypeUtil.cast(arr, ArrayObject.class).get(k), PdfNumber.class).floatValue();
            }
        }
        array = MatrixUtil.getEntry(obj2,"Gamma");
        arr = CrossReferenceTable.resolve(array);
        if (arr != null) {
            for (int m = 0; m < 3; m++) {
                gamma[m] = TypeUtil.cast(TypeUtil.cast(arr, ArrayObject.class).get(m), PdfNumber.class).floatValue();
            }
        }
        array = MatrixUtil.getEntry(obj2,"Matrix");
        arr = CrossReferenceTable.resolve(array);
        if (arr != null) {
            for (int i2 = 0; i2 < 9; i2++) {
                matrix[i2] = TypeUtil.cast(TypeUtil.cast(arr, ArrayObject.class).get(i2), PdfNumber.class).floatValue();
            }
        }
        float[] src = { 255f, 255f, 255f };
        float[] pyWP = MatrixUtil.convert(src);
        // src is reused here: it now holds whitePoint in the bradfordMatrixInverse basis, while
        // nWP holds the converted 255,255,255 white.
        src = multiplyMatrix(whitePoint, bradfordMatrixInverse, 3);
        float[] nWP = multiplyMatrix(pyWP, bradfordMatrixInverse, 3);
        // Per-channel diagonal scale; with the default white point, src is {1.02703, 0.98472,
        // 0.91822}, the column sums of bradfordMatrixInverse. A zero src component gives an
        // infinite or NaN entry, since float division does not throw.
        toXyzMatrix = new float[] { nWP[0] / src[0], 0f, 0f, 0f, nWP[1] / src[1], 0f, 0f, 0f, nWP[2] / src[2] };
        toXyzMatrix = multiplyMatrix(bradfordMatrixInverse, toXyzMatrix, 3);
        toXyzMatrix = multiplyMatrix(toXyzMatrix, xyzToRgbMatrix, 3);
        // fromXyzMatrix ends as a three-element vector, the white point pushed through the
        // pipeline, later used to scale each output channel.
        fromXyzMatrix = multiplyMatrix(whitePoint, toXyzMatrix, 3);
        fromXyzMatrix = gammaCorrect(fromXyzMatrix);
    }
    public float[] rgbToXyz(float[] rgbvalue) {
        return new float[3];
    }
    public float[] xyzToRgb(float[] colorvalue) {
        return new float[3];
    }
    public float[] toRgb(float[] colorvalue) {
        return new float[3];
    }
    /**
     * Clamps each product to 0..1, then applies a linear part below 0.003928 and a 1/2.4 power
     * above it; 0.5 gives 1.055*0.5^0.41667-0.055, about 0.735.
     */
    private float[] gammaCorrect(float[] xyz) {
        float[] arr = multiplyMatrix(xyz, rgbToXyzMatrix, 3);
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] < 0.0)
                arr[i] = 0.0f;
            else if (arr[i] > 1.0)
                arr[i] = 1.0f;
            if (arr[i] < 0.003928)
                arr[i] *= 12.92f;
            else
                arr[i] = (float)(1.055 * Math.pow(arr[i], 0.41666666666666667) - 0.055);
        }
        return arr;
    }
    /**
     * a holds rows of len entries and b holds len rows, both row-major; a three-element a with a
     * nine-element b yields one row of three. Entries of a past a whole multiple of len are
     * dropped by the integer division.
     */
    public float[] multiplyMatrix(float[] a, float[] b, int len) {
        int len1 = a.length / len;
        int len2 = b.length / len;
        float[] dest = new float[len1 * len2];
        for (int i = 0; i < len1; i++) {
            for (int j = 0; j < len2; j++) {
                for (int k = 0; k < len; k++) {
                    dest[i * len2 + j] += (a[i * len + k] * b[k * len2 + j]);
                }
            }
        }
        return dest;
    }

    @Override
    public float[] toRgbComponents(float[] comp) {
        // Any other length returns the blackPoint field itself, so changes by the caller reach the
        // instance.
        if (comp.length == 3) {
            float r = (float)Math.pow(comp[0], gamma[0]);
            float g = (float)Math.pow(comp[1], gamma[1]);
            float b = (float)Math.pow(comp[2], gamma[2]);
            float[] tx = new float[] {
                    r * matrix[0] + g * matrix[3] + b * matrix[6],
                    r * matrix[1] + g * matrix[4] + b * matrix[7],
                    r * matrix[2] + g * matrix[5] + b * matrix[8] };
            tx = multiplyMatrix(tx, toXyzMatrix, 3);
            tx = gammaCorrect( tx);
            for (int i = 0; i < tx.length; i++) {
                tx[i] = MathUtil.interpolate(tx[i], 0f, fromXyzMatrix[i],0f, 1f);
                if (tx[i] > 1f)
                    tx[i] = 1f;
            }
            // tx always has three entries here, so the first and third channels are always
            // exchanged.
            if (tx.length == 3) {
                float tmp = tx[0];
                tx[0] = tx[2];
                tx[2] = tmp;
            }
            return tx;
        }
        return blackPoint;
    }
}
