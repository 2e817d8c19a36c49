/*
 * Gives a scan component a Downsampler whose box is the maximum sampling factor divided by the
 * component's own, and the Downsampler averages each box of full-resolution samples into one. An
 * id that no component carries throws a JpegException.
 */
package com.zennonex.com.spire.doc.packages;

/** Gives each component of a scan the downsampler from full resolution to its sampling. */
public class McuIterator {
    private final Component[] components;
    private final int maxHorizontal;
    private final int maxVertical;

    public McuIterator(Component[] components, int maxHorizontal, int maxVertical) {
        this.components = components;
        this.maxHorizontal = maxHorizontal;
        this.maxVertical = maxVertical;
    }

    public Downsampler getDownsampler(int componentId) {
        for (Component component : components) {
            if ((component.getComponentId() & 0xFF) == componentId) {
                // With maxima of 2 and 2 and a component sampled 1 by 1, the factors are 2 and 2;
                // the integer division expects the maxima to be multiples of the component's
                // factors.
                return new Downsampler(maxHorizontal / component.getHorizontalSampling(), maxVertical / component.getVerticalSampling());
            }
        }
        throw new JpegException(MessageDecoder.decodeText(""));
    }

    /** Averages boxes of samples, e.g. 2x2 for a component sampled at half the maximum both ways. */
    public static class Downsampler {
        private final int factorX;
        private final int factorY;

        public Downsampler(int factorX, int factorY) {
            this.factorX = factorX;
            this.factorY = factorY;
        }

        public short[][] downsample(short[][] lines) {
            if (factorX == 1 && factorY == 1) {
                return lines;
            }
            int area = factorX * factorY;
            // Rows and columns past the last whole box are dropped by the integer division, and
            // every row is taken to be as long as the first.
            short[][] result = new short[lines.length / factorY][];
            for (int y = 0; y < result.length; y++) {
                result[y] = new short[lines[0].length / factorX];
                for (int x = 0; x < result[y].length; x++) {
                    int sum = 0;
                    for (int dy = 0; dy < factorY; dy++) {
                        for (int dx = 0; dx < factorX; dx++) {
                            sum += lines[y * factorY + dy][x * factorX + dx];
                        }
                    }
                    // Adding half the area rounds the mean to the nearest value for non-negative
                    // sums: samples 10, 11, 12 and 12 sum to 45, and (45 + 2) / 4 gives 11.
                    result[y][x] = (short) ((sum + area / 2) / area);
                }
            }
            return result;
        }
    }
}
