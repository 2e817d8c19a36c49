package com.zennonex.com.spire.doc.packages;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/** A raster image read from the bytes of an image file, changed by attributes and saved as PNG. */
public class spruul {
    private final BufferedImage image;

    public spruul(byte[] data) throws IOException {
        BufferedImage read = ImageIO.read(new ByteArrayInputStream(data));
        // ImageIO gives null for a format it has no reader for; that becomes an IOException.
        if (read == null) {
            throw new IOException("Unknown image format");
        }
        // Redrawn into ARGB, so every pixel has alpha and getRGB and setRGB behave the same for
        // any source type.
        image = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_ARGB);
        image.createGraphics().drawImage(read, 0, 0, null);
    }

    /** Runs every pixel through the colour matrix of the attributes. */
    public void spr___34173(sprudm attributes) {
        spracm matrix = attributes.getColorMatrix();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // Pixels are changed in place, so a second call applies the matrix again on top.
                image.setRGB(x, y, matrix.apply(image.getRGB(x, y)));
            }
        }
    }

    /** Writes the image as a PNG file to the stream. */
    public void spr____1758(Stream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoded into memory first, so the stream gets the whole PNG in one write.
        ImageIO.write(image, "png", out);
        byte[] bytes = out.toByteArray();
        stream.write(bytes, 0, bytes.length);
    }
}
