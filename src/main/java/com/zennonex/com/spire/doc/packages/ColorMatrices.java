package com.zennonex.com.spire.doc.packages;

/** Colour matrices for the colour settings of pictures. */
public final class ColorMatrices {

    private ColorMatrices() {
    }

    /** Gray from the luma weights 0.299 R + 0.587 G + 0.114 B; alpha is kept. */
    public static ColorMatrixValues grayscale() {
        ColorMatrixValues matrix = new ColorMatrixValues();
        float[] weights = {0.299f, 0.587f, 0.114f};
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // Row i holds input i's weight in every output column, so R, G and B all become
                // the same luma.
                matrix.setElement(i, j, weights[i]);
            }
        }
        return matrix;
    }

    /**
     * Contrast and brightness, each 0 to 1 with 0.5 leaving colours as they are. Contrast scales
     * each component about mid-gray, by 2c below 0.5 and by 1 / (2 (1 - c)) above; brightness
     * then adds b - 0.5.
     */
    public static ColorMatrixValues contrastBrightness(float contrast, float brightness) {
        // The 1e-3 floor keeps contrast 1 from dividing by zero, so the scale tops out at 1000.
        float scale = contrast <= 0.5f ? 2f * contrast : 1f / Math.max(2f * (1f - contrast), 1e-3f);
        // The offset keeps mid-gray 0.5 fixed under the scale, then shifts it by brightness; c
        // 0.75 and b 0.5 give scale 2 and offset -0.5.
        float offset = 0.5f * (1f - scale) + (brightness - 0.5f);
        ColorMatrixValues matrix = new ColorMatrixValues();
        for (int i = 0; i < 3; i++) {
            matrix.setElement(i, i, scale);
            // Row 4 is the constant input, so this adds the offset to each of R, G and B.
            matrix.setElement(4, i, offset);
        }
        return matrix;
    }
}
