package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.stream.ImageOutputStream;

/** Writes bitmaps as TIFF files through javax.imageio. */
public class ImageWriter {

    private javax.imageio.ImageWriter writer;

    /**
     * Writes the bitmap as a TIFF file with the compression; {@code append} is not supported by
     * this writer and must be false.
     */
    public void write(Bitmap bitmap, SeekableStream stream, Compression compression, boolean append) {
        if (append) {
            throw new UnsupportedOperationException("Appending pages is not supported.");
        }
        // The TIFF writer is looked up once and reused until dispose. next() throws
        // NoSuchElementException when no TIFF writer is installed.
        if (writer == null) {
            writer = ImageIO.getImageWritersByFormatName("tiff").next();
        }
        ImageWriteParam param = writer.getDefaultWriteParam();
        if (compression != Compression.NONE) {
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            // Any compression other than NONE, DEFLATE and PACKBITS is written as LZW.
            param.setCompressionType(compression == Compression.DEFLATE ? "Deflate"
                    : compression == Compression.PACKBITS ? "PackBits" : "LZW");
        } else {
            param.setCompressionMode(ImageWriteParam.MODE_DISABLED);
        }
        // The whole file is built in memory first, so the target stream only receives bytes after
        // encoding succeeds. An IOException becomes an ImageException and nothing is written.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(ios);
            writer.write(null, new IIOImage(bitmap.getBufferedImage(), null, null), param);
        } catch (IOException e) {
            throw new ImageException("The image could not be written.", e);
        }
        byte[] bytes = out.toByteArray();
        stream.write(bytes, 0, bytes.length);
    }

    /**
     * After dispose, the next write looks up a new writer.
     */
    public void dispose() {
        if (writer != null) {
            writer.dispose();
            writer = null;
        }
    }
}
