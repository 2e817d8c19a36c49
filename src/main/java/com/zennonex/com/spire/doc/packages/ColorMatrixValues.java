package com.zennonex.com.spire.doc.packages;

/**
 * A 5 by 5 colour matrix: row i, column j is the share of input component i (red, green, blue,
 * alpha, then the constant 1) in output component j. It starts as the identity.
 */
public class ColorMatrixValues {

    /**
     * Indexed [row][column]; an index outside 0-4 throws ArrayIndexOutOfBoundsException.
     */
    private final float[][] m = new float[5][5];

    public ColorMatrixValues() {
        for (int i = 0; i < 5; i++) {
            m[i][i] = 1f;
        }
    }

    public float getElement(int row, int column) {
        return m[row][column];
    }

    public void setElement(int row, int column, float value) {
        m[row][column] = value;
    }

    public boolean isIdentity() {
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                // An exact float comparison, so a value that is off only by rounding counts as not
                // identity.
                if (m[i][j] != (i == j ? 1f : 0f)) {
                    return false;
                }
            }
        }
        return true;
    }
}
