package com.zennonex.com.spire.doc.packages;

import java.awt.image.BufferedImage;

/**
 * The colour changes applied to an image as it is drawn: a 5x5 colour matrix (row vector
 * [r g b a 1] times the matrix), a gamma, a table of remapped colours and a transparent colour range.
 */
public class NativeAttributes {

    private int wrapMode;
    /**
     * At 1, the pow step in applyPixel is skipped.
     */
    private float gamma = 1f;
    private ColorMatrix colorMatrix;
    private ColorRemap[] remapTable;
    private boolean hasColorKey;
    private int colorKeyLow;
    private int colorKeyHigh;

    public NativeAttributes() {
    }

    /** How the image is tiled outside its bounds (as the GDI+ WrapMode; 3 clamps). */
    public void setWrapMode(int wrapMode) {
        this.wrapMode = wrapMode;
    }

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }

    public void setColorMatrix(ColorMatrix colorMatrix) {
        this.colorMatrix = colorMatrix;
    }

    public void setRemapTable(ColorRemap[] remapTable) {
        this.remapTable = remapTable;
    }

    /** Colours whose channels all lie between those of low and high (ARGB) become transparent. */
    public void setColorKey(int low, int high) {
        this.hasColorKey = true;
        this.colorKeyLow = low;
        this.colorKeyHigh = high;
    }

    /** A copy of the image with the colour changes applied. */
    public BufferedImage apply(BufferedImage source) {
        int w = source.getWidth();
        int h = source.getHeight();
        // Always ARGB whatever the source type, so the alpha made by the matrix or the colour key
        // is kept.
        BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        float[][] m = null;
        if (colorMatrix != null) {
            // Copied once per image, so pixels read floats instead of calling getElement 25 times
            // each.
            m = new float[5][5];
            for (int i = 0; i < 5; i++) {
                for (int j = 0; j < 5; j++) {
                    m[i][j] = colorMatrix.getElement(i, j);
                }
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // getRGB gives default sRGB ARGB, so applyPixel always sees 8-bit channels.
                result.setRGB(x, y, applyPixel(source.getRGB(x, y), m));
            }
        }
        return result;
    }

    private int applyPixel(int argb, float[][] m) {
        // Remap runs first, on the original colour. The first exact ARGB match wins, alpha
        // included.
        if (remapTable != null) {
            for (ColorRemap remap : remapTable) {
                if (remap.getOldColor() == argb) {
                    argb = remap.getNewColor();
                    break;
                }
            }
        }
        // The unsigned shift keeps alpha in 0..255. A signed shift would make alpha above 127
        // negative.
        float a = (argb >>> 24) / 255f;
        float r = ((argb >> 16) & 0xFF) / 255f;
        float g = ((argb >> 8) & 0xFF) / 255f;
        float b = (argb & 0xFF) / 255f;
        if (m != null) {
            // Each output channel is a column of the matrix, and row 4 adds a constant. m[3][3] =
            // 0.5 halves alpha.
            float nr = r * m[0][0] + g * m[1][0] + b * m[2][0] + a * m[3][0] + m[4][0];
            float ng = r * m[0][1] + g * m[1][1] + b * m[2][1] + a * m[3][1] + m[4][1];
            float nb = r * m[0][2] + g * m[1][2] + b * m[2][2] + a * m[3][2] + m[4][2];
            float na = r * m[0][3] + g * m[1][3] + b * m[2][3] + a * m[3][3] + m[4][3];
            r = nr;
            g = ng;
            b = nb;
            a = na;
        }
        // Gamma touches colour only, after the matrix, on values clamped to 0..1: 0.5 with gamma 2
        // gives 0.25.
        if (gamma != 1f) {
            r = (float) Math.pow(clamp(r), gamma);
            g = (float) Math.pow(clamp(g), gamma);
            b = (float) Math.pow(clamp(b), gamma);
        }
        // Each channel becomes 0..255, rounded: 0.5 gives 128.
        int result = (Math.round(clamp(a) * 255) << 24) | (Math.round(clamp(r) * 255) << 16)
                | (Math.round(clamp(g) * 255) << 8) | Math.round(clamp(b) * 255);
        // Tested on the final colour after remap, matrix and gamma. A match keeps RGB and clears
        // alpha.
        if (hasColorKey && inKeyRange(result)) {
            result &= 0x00FFFFFF;
        }
        return result;
    }

    private boolean inKeyRange(int argb) {
        // Shifts 0, 8 and 16 compare blue, green and red only; alpha plays no part.
        for (int shift = 0; shift <= 16; shift += 8) {
            int c = (argb >> shift) & 0xFF;
            if (c < ((colorKeyLow >> shift) & 0xFF) || c > ((colorKeyHigh >> shift) & 0xFF)) {
                return false;
            }
        }
        return true;
    }

    private static float clamp(float v) {
        // Keeps channels in 0..1, so pow never gets a negative and packing cannot spill into the
        // next byte.
        return v < 0f ? 0f : (v > 1f ? 1f : v);
    }

    public void dispose() {
        // After this, apply still works, only without matrix or remap.
        colorMatrix = null;
        remapTable = null;
    }
}
