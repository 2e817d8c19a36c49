package com.zennonex.com.spire.doc.packages;

/**
 * A 5 x 5 colour matrix over (red, green, blue, alpha, 1) row vectors with components from 0 to 1;
 * the identity when made.
 */
public class spracm {
    private final float[][] m = new float[5][5];

    /**
     * A new matrix leaves every colour unchanged until elements are set.
     */
    public spracm() {
        for (int i = 0; i < 5; i++) {
            m[i][i] = 1f;
        }
    }

    /** Sets the element at the row and column. */
    public void spr___9511(int row, int column, float value) {
        // Row and column must each be 0 to 4; anything else throws ArrayIndexOutOfBoundsException.
        m[row][column] = value;
    }

    /** The ARGB colour the matrix makes of the ARGB colour. */
    public int apply(int argb) {
        // The vector is red, green, blue, alpha, each scaled to 0..1, then a constant 1 that adds
        // row 4 as an offset.
        float[] v = { (argb >> 16 & 0xFF) / 255f, (argb >> 8 & 0xFF) / 255f, (argb & 0xFF) / 255f,
            (argb >>> 24) / 255f, 1f };
        int[] out = new int[4];
        for (int c = 0; c < 4; c++) {
            float sum = 0f;
            for (int r = 0; r < 5; r++) {
                sum += v[r] * m[r][c];
            }
            // Rounded, then clamped; e.g. a sum of 1.2 gives 306, kept at 255.
            out[c] = Math.max(0, Math.min(255, Math.round(sum * 255f)));
        }
        // out is red, green, blue, alpha, so it is repacked as ARGB.
        return out[3] << 24 | out[0] << 16 | out[1] << 8 | out[2];
    }
}
