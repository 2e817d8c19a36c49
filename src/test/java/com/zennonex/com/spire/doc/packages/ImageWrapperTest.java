/*
 * Fills a 5×3 ImageWrapper with a repeating four-colour pattern and checks two paths: saveBmp must
 * write bytes that javax.imageio decodes to the same opaque ARGB values, and applyChromaKey with a
 * one-colour range must turn only the red pixels into 0 while every other pixel keeps its colour.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class ImageWrapperTest {

    @Test
    void savesBmpThatDecodesBack() throws Exception {
        ImageWrapper wrapper = new ImageWrapper(5, 3);
        int[] colors = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFF808080};
        // Pixel i sits at column i % 5 and row i / 5 and takes colors[i % 4], so pixel 7 is (2,1)
        // and blue; over 15 pixels the cycle of 4 uses every colour.
        for (int i = 0; i < 15; i++) {
            wrapper.setPixel(i % 5, i / 5, Color.fromArgb(colors[i % 4]));
        }
        MemoryStream out = new MemoryStream();
        wrapper.saveBmp(out);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(out.toArray()));
        for (int i = 0; i < 15; i++) {
            assertEquals(colors[i % 4], image.getRGB(i % 5, i / 5), "pixel " + i);
        }
    }

    @Test
    void chromaKeyClearsOnlyTheKeyedColour() {
        ImageWrapper wrapper = new ImageWrapper(5, 3);
        int[] colors = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFF808080};
        for (int i = 0; i < 15; i++) {
            wrapper.setPixel(i % 5, i / 5, Color.fromArgb(colors[i % 4]));
        }
        wrapper.applyChromaKey(new ChromaKey(Color.fromArgb(0xFFFF0000), Color.fromArgb(0xFFFF0000)));
        for (int i = 0; i < 15; i++) {
            // The key's low and high colours are both opaque red, so only pixels 0, 4, 8 and 12 (i
            // % 4 == 0) expect 0; the others must be left unchanged.
            int expected = colors[i % 4] == 0xFFFF0000 ? 0 : colors[i % 4];
            assertEquals(expected, wrapper.getPixelArgb(i % 5, i / 5), "pixel " + i);
        }
    }
}
