package com.zennonex.com.spire.doc.packages;

import java.util.Arrays;

/** A bilevel bitmap (1 for black) that decodes JBIG2 generic regions (ITU-T T.88 6.2). */
public class TileImage {

    /** The fixed pixels of each template, as (x, y) pairs. */
    private static final int[][] TEMPLATES = {
        {-1, -2, 0, -2, 1, -2, -2, -1, -1, -1, 0, -1, 1, -1, 2, -1, -4, 0, -3, 0, -2, 0, -1, 0},
        {-1, -2, 0, -2, 1, -2, 2, -2, -2, -1, -1, -1, 0, -1, 1, -1, 2, -1, -3, 0, -2, 0, -1, 0},
        {-1, -2, 0, -2, 1, -2, -2, -1, -1, -1, 0, -1, 1, -1, -2, 0, -1, 0},
        {-3, -1, -2, -1, -1, -1, 0, -1, 1, -1, -4, 0, -3, 0, -2, 0, -1, 0}
    };
    /** The context of the typical prediction bit of each template. */
    private static final int[] SLTP_CONTEXTS = {0x9B25, 0x0795, 0x00E5, 0x0195};

    private final int width;
    private final int height;
    private final byte[] pixels;
    private final ArithmeticDecoder decoder;
    private final ReaderSource data;
    private final MmrDecoder mmr;

    public TileImage(int width, int height, ArithmeticDecoder decoder, ReaderSource data, MmrDecoder mmr) {
        this.width = width;
        this.height = height;
        // One byte per pixel, row by row: pixel (x, y) is at y * width + x.
        this.pixels = new byte[width * height];
        this.decoder = decoder;
        this.data = data;
        this.mmr = mmr;
    }

    /** Sets every pixel to the value (0 or 1). */
    public void setFill(int value) {
        Arrays.fill(pixels, (byte) (value & 1));
    }

    /** The pixel at (x, y); 0 outside the bitmap. */
    public int getPixel(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return 0;
        }
        return pixels[y * width + x];
    }

    /**
     * Decodes a generic region into the bitmap: MMR-coded, or arithmetic-coded with a template,
     * typical prediction, a skip bitmap and the adaptive pixels (atX, atY).
     */
    public void configure(boolean useMmr, int template, boolean typicalPrediction, boolean useSkip,
                          TileImage skip, short[] atX, short[] atY, int length) {
        if (useMmr) {
            // The MMR path ignores template, prediction and skip. rows must be at least height by
            // width.
            int[][] rows = mmr.decode(width, height, length);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = (byte) rows[y][x];
                }
            }
            return;
        }
        int[] fixed = TEMPLATES[template];
        // Template 0 uses four adaptive pixels and the others one, so atX and atY must hold at
        // least that many.
        int atCount = template == 0 ? 4 : 1;
        int n = fixed.length / 2 + atCount;
        int[][] points = new int[n][];
        int k = 0;
        for (int i = 0; i < fixed.length; i += 2) {
            points[k++] = new int[] {fixed[i], fixed[i + 1]};
        }
        for (int i = 0; i < atCount; i++) {
            points[k++] = new int[] {atX[i], atY[i]};
        }
        // Sorted by row, then column, so context bits are built from the top-left pixel first.
        // Changing the order changes every context value.
        Arrays.sort(points, (p, q) -> p[1] != q[1] ? p[1] - q[1] : p[0] - q[0]);
        boolean ltp = false;
        for (int y = 0; y < height; y++) {
            if (typicalPrediction) {
                // The decoded bit toggles the prediction state, which carries over from row to
                // row.
                ltp ^= decoder.decodeGeneric(SLTP_CONTEXTS[template]) != 0;
                if (ltp) {
                    if (y > 0) {
                        // A typical row repeats the row above, and a typical first row is all 0.
                        System.arraycopy(pixels, (y - 1) * width, pixels, y * width, width);
                    } else {
                        Arrays.fill(pixels, 0, width, (byte) 0);
                    }
                    continue;
                }
            }
            for (int x = 0; x < width; x++) {
                // Pixels set in the skip bitmap are left at 0 without decoding a bit.
                if (useSkip && skip.getPixel(x, y) != 0) {
                    pixels[y * width + x] = 0;
                    continue;
                }
                int context = 0;
                for (int[] p : points) {
                    // Neighbours outside the bitmap read as 0, so edges and top rows need no
                    // special case.
                    context = (context << 1) | getPixel(x + p[0], y + p[1]);
                }
                pixels[y * width + x] = (byte) decoder.decodeGeneric(context);
            }
        }
    }

    /** A copy of the w by h rectangle at (x, y). */
    public TileImage extract(int x, int y, int w, int h) {
        // The copy shares the decoder, data and MMR decoder with this bitmap.
        TileImage part = new TileImage(w, h, decoder, data, mmr);
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                // Parts of the rectangle outside this bitmap read as 0.
                part.pixels[row * w + col] = (byte) getPixel(x + col, y + row);
            }
        }
        return part;
    }
}
