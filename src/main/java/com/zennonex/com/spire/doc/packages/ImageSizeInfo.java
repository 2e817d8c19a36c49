package com.zennonex.com.spire.doc.packages;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

/** The pixel size of an encoded image. */
public final class ImageSizeInfo {
    private final int width;
    private final int height;

    private ImageSizeInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Reads the size from the encoded image bytes (any format the image readers know). */
    public static ImageSizeInfo of(byte[] data) {
        try {
            // Decodes the whole picture to learn its size. Returns null when no installed reader
            // knows the format.
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            if (img == null) {
                throw new IllegalArgumentException("unknown image format");
            }
            // The bytes are not kept; only the width and height are.
            return new ImageSizeInfo(img.getWidth(), img.getHeight());
        } catch (IOException e) {
            // Read failures are rethrown unchecked, so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
