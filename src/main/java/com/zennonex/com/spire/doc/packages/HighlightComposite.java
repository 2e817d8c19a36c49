/*
 * Blends each pixel of the source over the destination channel by channel: compose reads both as
 * packed ARGB through the colour models captured by createContext, mix pulls each destination
 * channel toward its product with the source by the source alpha, and keepSourceAlpha picks whose
 * alpha is written back in the destination's colour model.
 */
package com.zennonex.com.spire.doc.packages;

import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Paints like a highlighter: each colour channel of the source multiplies that of what lies
 * under it, so text under a highlight stays readable.
 */
public class HighlightComposite implements Composite {

    private final boolean keepSourceAlpha;

    /** keepSourceAlpha: whether the result takes the source's alpha (else the destination keeps its own). */
    public HighlightComposite(boolean keepSourceAlpha) {
        this.keepSourceAlpha = keepSourceAlpha;
    }

    @Override
    public CompositeContext createContext(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
        return new CompositeContext() {
            @Override
            public void dispose() {
            }

            @Override
            public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
                // Only the overlap of source and destination is composed; pixels of dstOut outside
                // it are left as they were.
                int width = Math.min(src.getWidth(), dstIn.getWidth());
                int height = Math.min(src.getHeight(), dstIn.getHeight());
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int s = srcColorModel.getRGB(src.getDataElements(x, y, null));
                        int d = dstColorModel.getRGB(dstIn.getDataElements(x, y, null));
                        // The source alpha as 0 to 1 weights the blend, so a fully transparent
                        // source pixel leaves the destination colour unchanged.
                        float a = ((s >>> 24) & 0xFF) / 255.0F;
                        int r = mix((d >> 16) & 0xFF, (s >> 16) & 0xFF, a);
                        int g = mix((d >> 8) & 0xFF, (s >> 8) & 0xFF, a);
                        int b = mix(d & 0xFF, s & 0xFF, a);
                        int alpha = keepSourceAlpha ? (s >>> 24) & 0xFF : (d >>> 24) & 0xFF;
                        dstOut.setDataElements(x, y, dstColorModel.getDataElements((alpha << 24) | (r << 16) | (g << 8) | b, null));
                    }
                }
            }
        };
    }

    /**
     * Moves the destination channel toward its product with the source by alpha: under 200, over
     * 128 and alpha 0.5 give multiplied 25600 / 255 = 100, then 200 + (100 - 200) * 0.5 = 150;
     * alpha 1 gives the plain product.
     */
    private static int mix(int under, int over, float alpha) {
        int multiplied = under * over / 255;
        return Math.round(under + (multiplied - under) * alpha);
    }
}
