/*
 * Each source pixel's colour is looked up in the remap table, and the result is then blended
 * source-over onto the destination using straight (non-premultiplied) ARGB arithmetic. The context
 * keeps no state of its own, and dispose does nothing.
 */
package com.zennonex.com.spire.doc.packages;

import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Draws with the source colours replaced by a remap table (exact ARGB matches), then blends
 * them over the destination (source over).
 */
public class RemapComposite implements Composite {

    private final ColorRemap[] remaps;

    public RemapComposite(ColorRemap[] remaps) {
        // Cloning the array means later writes to the caller's array cannot change the table,
        // though the ColorRemap elements themselves stay shared.
        this.remaps = remaps.clone();
    }

    private int remap(int argb) {
        // This is a linear scan where the first exact ARGB match wins, so with duplicate old
        // colours only the earlier entry takes effect.
        for (ColorRemap remap : remaps) {
            if (remap.getOldColor() == argb) {
                return remap.getNewColor();
            }
        }
        return argb;
    }

    @Override
    public CompositeContext createContext(ColorModel srcModel, ColorModel dstModel, RenderingHints hints) {
        return new CompositeContext() {
            @Override
            public void dispose() {
            }

            @Override
            public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
                // Only the overlap of the source and destination rasters is composed.
                int w = Math.min(src.getWidth(), dstIn.getWidth());
                int h = Math.min(src.getHeight(), dstIn.getHeight());
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        // Each raster may start at a non-zero origin, so every coordinate is
                        // offset by that raster's min X and min Y.
                        int s = remap(srcModel.getRGB(src.getDataElements(x + src.getMinX(), y + src.getMinY(), null)));
                        int d = dstModel.getRGB(dstIn.getDataElements(x + dstIn.getMinX(), y + dstIn.getMinY(), null));
                        int sa = s >>> 24;
                        int da = d >>> 24;
                        // For example, sa=128 and da=255 give oa = 128 + 255*127/255 = 255.
                        int oa = sa + da * (255 - sa) / 255;
                        int out = 0;
                        // When both alphas are zero, oa is zero; the output stays transparent
                        // black and the divisions are skipped.
                        if (oa > 0) {
                            int r = ((s >> 16 & 0xFF) * sa + (d >> 16 & 0xFF) * da * (255 - sa) / 255) / oa;
                            int g = ((s >> 8 & 0xFF) * sa + (d >> 8 & 0xFF) * da * (255 - sa) / 255) / oa;
                            int b = ((s & 0xFF) * sa + (d & 0xFF) * da * (255 - sa) / 255) / oa;
                            out = oa << 24 | r << 16 | g << 8 | b;
                        }
                        dstOut.setDataElements(x + dstOut.getMinX(), y + dstOut.getMinY(),
                                dstModel.getDataElements(out, null));
                    }
                }
            }
        };
    }
}
