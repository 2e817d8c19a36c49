/*
 * Builds GIF frames with GifImage and ImageGroup, writes the group as bytes into a
 * ByteArrayOutputStream through a method reference, and decodes the result with the JDK's ImageIO
 * GIF reader to check every pixel comes back unchanged. One test writes two frames that use the
 * group's four-colour palette. The other gives a single frame its own two-colour palette, either
 * with the group's palette as parent or as a bare colour source. In both tests a frame's palette
 * and group membership are set before its pixels are written.
 */
package com.zennonex.com.spire.doc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zennonex.com.spire.doc.packages.ColorSource;
import com.zennonex.com.spire.doc.packages.GifImage;
import com.zennonex.com.spire.doc.packages.ImageGroup;
import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/** Outside the library's package, so that the sink is a lambda of a caller's package. */
class GifImageTest {

    @Test
    void framesWithWrittenPixelsDecodeBack() throws Exception {
        int[] palette = {0xFF000000, 0xFFFF0000, 0xFF00FF00, 0xFF0000FF};
        int w = 13;
        int h = 7;
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            // Row i / w plus column i % w picks the colour, so each row starts one colour later
            // than the row above. For example, i = 14 is row 1, column 1, so it gets palette[2],
            // green.
            pixels[i] = palette[(i / w + i % w) % 4];
        }
        GifImage first = new GifImage(w, h);
        ImageGroup group = new ImageGroup(first, new ColorSource(palette));
        first.writePixels(new Rectangle(0, 0, w, h), pixels);
        GifImage second = new GifImage(w, h);
        // The second frame joins the group after the group exists, and its pixels are written only
        // after it has been appended.
        group.append(second);
        second.writePixels(new Rectangle(0, 0, w, h), pixels);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        group.writeTo(out::write);

        javax.imageio.ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(out.toByteArray())));
        // Passing true makes the reader scan the whole stream, so the count is the number of
        // frames actually present.
        assertEquals(2, reader.getNumImages(true));
        for (int k = 0; k < 2; k++) {
            BufferedImage image = reader.read(k);
            for (int i = 0; i < pixels.length; i++) {
                // The flat index maps back to column i % w and row i / w, the same layout used to
                // fill pixels.
                assertEquals(pixels[i], image.getRGB(i % w, i / w), "frame " + k + " pixel " + i);
            }
        }
    }

    @Test
    void frameGivenItsOwnPaletteDecodesWithIt() throws Exception {
        assertOwnPaletteDecodes(true);
        assertOwnPaletteDecodes(false);
    }

    private static void assertOwnPaletteDecodes(boolean withParent) throws Exception {
        int[] global = {0xFF000000, 0xFFFFFFFF, 0xFF808080, 0xFF404040};
        int[] own = {0xFFFF0000, 0xFF00FF00};
        int w = 5;
        int h = 3;
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            // Pixels alternate red and green. Because the width of 5 is odd, row 1 starts with
            // green at i = 5.
            pixels[i] = own[i % 2];
        }
        GifImage frame = new GifImage(w, h);
        ImageGroup group = new ImageGroup(frame, new ColorSource(global));
        if (withParent) {
            frame.setPalette(new ColorSource(own), group.getPalette());
        } else {
            frame.setColorSource(new ColorSource(own));
        }
        frame.writePixels(new Rectangle(0, 0, w, h), pixels);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        group.writeTo(out::write);

        // ImageIO.read decodes only the first image, which is the group's only frame. The global
        // palette holds neither red nor green, so a match can only come from the frame's own
        // palette.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
        for (int i = 0; i < pixels.length; i++) {
            assertEquals(pixels[i], image.getRGB(i % w, i / w), "pixel " + i);
        }
    }
}
