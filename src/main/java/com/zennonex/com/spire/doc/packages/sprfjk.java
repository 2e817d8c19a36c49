package com.zennonex.com.spire.doc.packages;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/**
 * A brush of a metafile. Its fill is a colour fill, or null for the hollow brush; a pattern brush
 * fills with the mean colour of its pattern.
 */
public class sprfjk extends MetafileObject {
    private Object fill;

    /** Reads a brush record: the index, then the style, colour and hatch. */
    public void spr___18408(sprrpk reader) {
        // Fields are read in record order: index, style, colour, then the hatch, which is read
        // only to move past it.
        index = reader.spr___2666();
        int style = reader.spr___2666();
        spryqm color = reader.sprㆀ__79();
        reader.spr___2666();
        // Style 1 gives no fill, the hollow brush. Every other style, hatched included, fills with
        // the plain colour.
        fill = style == 1 ? null : new sprtdm(color);
    }

    /**
     * Reads a monochrome pattern brush: set bits paint the background colour, clear bits the
     * foreground colour.
     */
    public void spr___18399(sprrpk reader, spryqm foreground, spryqm background) {
        BufferedImage image = readPattern(reader);
        // A pattern that cannot be decoded falls back to the plain foreground colour.
        if (image == null) {
            fill = new sprtdm(foreground);
            return;
        }
        Raster raster = image.getRaster();
        long set = 0;
        // long keeps width times height from overflowing int on large bitmaps.
        long total = (long) image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // Only band 0 is tested; any nonzero sample counts as a set bit.
                if (raster.getSample(x, y, 0) != 0) {
                    set++;
                }
            }
        }
        // The weight is the share of set bits. With 16 of 64 bits set, the fill is 75% foreground
        // and 25% background. An empty image uses the foreground alone.
        fill = new sprtdm(mix(foreground, background, total == 0 ? 0 : (double) set / total));
    }

    /** Reads a pattern brush of a device-independent bitmap. */
    public void spr___18400(sprrpk reader) {
        BufferedImage image = readPattern(reader);
        // A bitmap that cannot be decoded leaves the brush hollow.
        if (image == null) {
            fill = null;
            return;
        }
        long r = 0;
        long g = 0;
        long b = 0;
        // long sums hold up to 255 per pixel without overflow.
        long n = (long) image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // getRGB returns default sRGB ARGB; alpha is ignored here.
                int rgb = image.getRGB(x, y);
                r += rgb >> 16 & 0xFF;
                g += rgb >> 8 & 0xFF;
                b += rgb & 0xFF;
            }
        }
        // Channel means are truncated: values 100 and 101 average to 100. Alpha is always 255.
        fill = n == 0 ? null
                : new sprtdm(spryqm.spr___19851(sprodw.spr___19114(255, (int) (r / n), (int) (g / n), (int) (b / n))));
    }

    /** The fill of the brush: a colour fill, or null. */
    public Object getFill() {
        return fill;
    }

    /** Reads the index and the header of a pattern brush record, then its bitmap; null when it cannot be decoded. */
    private BufferedImage readPattern(sprrpk reader) {
        // Read order: index, two skipped words, header size, one skipped word, bits size.
        index = reader.spr___2666();
        reader.spr___2666();
        reader.spr___2666();
        int bmiSize = reader.spr___2666();
        reader.spr___2666();
        int bitsSize = reader.spr___2666();
        return decode(sprasl.spr___10841(reader, bmiSize, bitsSize));
    }

    private static BufferedImage decode(byte[] bmp) {
        if (bmp == null) {
            return null;
        }
        try {
            // ImageIO.read returns null when no reader recognises the bytes, and that null is
            // passed on like a failed decode.
            return ImageIO.read(new ByteArrayInputStream(bmp));
        } catch (IOException e) {
            return null;
        }
    }

    private static spryqm mix(spryqm a, spryqm b, double weightOfB) {
        // When either colour is spr__103, the first colour is returned unmixed.
        if (a.equals(spryqm.spr__103) || b.equals(spryqm.spr__103)) {
            return a;
        }
        double w = weightOfB;
        // Each channel is rounded: red 0 and 255 at weight 0.5 gives 128, since 127.5 rounds up.
        return spryqm.spr___19851(sprodw.spr___19114(255, (int) Math.round(a.spr___6587() * (1 - w) + b.spr___6587() * w),
                (int) Math.round(a.spr___8264() * (1 - w) + b.spr___8264() * w),
                (int) Math.round(a.spr___58() * (1 - w) + b.spr___58() * w)));
    }
}
