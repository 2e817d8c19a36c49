package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class MultiFrameImageTest {

    /** A decoded TIFF frame halved in size and written again holds every second pixel. */
    @Test
    void resizedFrameIsWrittenBack() throws Exception {
        BufferedImage source = new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 6; x++) {
                source.setRGB(x, y, (x * 40) << 16 | (y * 60) << 8 | 200);
            }
        }
        ByteArrayOutputStream tiff = new ByteArrayOutputStream();
        ImageIO.write(source, "tiff", tiff);
        TiffDecoder decoder = new TiffDecoder();
        decoder.load(new MemoryStream(tiff.toByteArray()));
        MultiFrameImage image = new MultiFrameImage(decoder.getFirstFrame());
        image.resize(3, 2, 0);
        MemoryStream out = new MemoryStream();
        image.writeTo(out);

        BufferedImage written = ImageIO.read(new ByteArrayInputStream(out.toArray()));
        assertEquals(3, written.getWidth());
        assertEquals(2, written.getHeight());
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 3; x++) {
                assertEquals(source.getRGB(2 * x, 2 * y), written.getRGB(x, y), "pixel " + x + "," + y);
            }
        }
    }
}
