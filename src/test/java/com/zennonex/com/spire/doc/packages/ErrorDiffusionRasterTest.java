/*
 * Dithers a uniform 16x16 grey image to a black and white palette with ErrorDiffusionRaster and
 * collects the output through a Clip sink. Every output pixel must be 0 or 255 in its low byte,
 * and the mean must stay within 8 of the input grey, for both 64 and 128.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class ErrorDiffusionRasterTest {

    /** Floyd-Steinberg keeps the mean of a uniform grey when dithering to black and white. */
    @Test
    void uniformGreyKeepsItsMean() {
        int w = 16;
        int h = 16;
        for (int grey : new int[] {64, 128}) {
            long[] sum = new long[2];
            // Only processPixels counts pixels, and process, the byte-array path, does nothing, so
            // the test expects the output as int pixels.
            Clip sink = new Clip() {
                @Override
                public void process(Rectangle bound, byte[] pixels, RenderState before, RenderState after) {
                }

                @Override
                public void processPixels(Rectangle bound, int[] pixels, RenderState before, RenderState after) {
                    for (int i = 0; i < bound.getWidth() * bound.getHeight(); i++) {
                        // The low byte of an ARGB int is its blue channel, which for pure black or
                        // white equals every colour channel.
                        int v = pixels[i] & 0xFF;
                        assertTrue(v == 0 || v == 255, "value " + v);
                        sum[0] += v;
                        sum[1]++;
                    }
                }
            };
            ColorSource blackWhite = new ColorSource(new int[] {0xFF000000, 0xFFFFFFFF});
            ErrorDiffusionRaster raster = new ErrorDiffusionRaster(w, h, new Rectangle(0, 0, w, h), 0, blackWhite, sink,
                    false, 0, 0xFFFFFFFF);
            int[] pixels = new int[w * h];
            // grey * 0x010101 copies the grey into red, green and blue, so 128 gives 0x808080, and
            // the top byte is then set to opaque alpha.
            Arrays.fill(pixels, 0xFF000000 | grey * 0x010101);
            raster.process(new Rectangle(0, 0, w, h), pixels, new Point(0, 0), new Point(w, h));
            assertEquals(w * h, sum[1]);
            // sum[1] was first checked to equal 256, so this mean covers every pixel exactly once.
            assertEquals(grey, (double) sum[0] / sum[1], 8, "mean of grey " + grey);
        }
    }
}
