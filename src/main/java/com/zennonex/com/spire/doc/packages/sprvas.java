package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

public class
        /**
         * Converts 24-bit BGR pixels to grayscale with an opaque alpha channel.
         */
        sprvas extends sprgzr {
    /**
     * Converts a pixel grid to luminance using the ITU relative luminance
     * formula. Output is written as [Gray, Alpha=255] pairs.
     *
     * @param samples source pixel buffer
     * @param offset  source start offset
     * @param stride  not used; the source row pitch is spr__ from the base
     * @param width   region width
     * @param height  region height
     * @param result  destination buffer
     * @param start   destination start offset
     * @param pitch   destination row pitch
     */
    @Override
    public void convert(byte[] samples, int offset, int stride, int width, int height, byte[] result, int start, int pitch) {
        int srcRow;
        int dstRow;
        int srcIdx;
        int dstIdx;
        byte g;
        byte b;
        byte r;
        double lum;
        for (int row = 0; row < height; ++row) {
            srcRow = (offset + (row * (spr__)));
            dstRow = (start + (row * pitch));
            srcIdx = srcRow;
            dstIdx = dstRow;
            for (int col = 0; col < width; ++col) {
                b = samples[srcIdx++];
                g = samples[srcIdx++];
                r = samples[srcIdx++];
                lum = (0.2126) * (r & 0xFF) + (0.7152) * (g & 0xFF) + (0.0722) * (b & 0xFF);
                result[dstIdx++] = (byte) lum;
                result[dstIdx++] = (byte) (0xFF);
            }
        }
    }

    /**
     * Constructs this object from dimensions & region.
     */
    public sprvas(int width, int height, int stride, sprjcs bgrColorFormat, Rectangle lockedRegion, sprjcs grayColorFormat, int bgcolor) {
        super(width, height, stride, bgrColorFormat, lockedRegion.Clone(), grayColorFormat, bgcolor);
    }
}
