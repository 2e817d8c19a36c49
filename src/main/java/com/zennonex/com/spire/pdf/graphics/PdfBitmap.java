package com.zennonex.com.spire.pdf.graphics;

import com.zennonex.com.spire.doc.packages.PdfStream;
import com.zennonex.com.spire.pdf.primitives.PdfName;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/** A raster image held in memory until it is released. */
public class PdfBitmap extends PdfImage {
    private BufferedImage image;

    public PdfBitmap(BufferedImage image) {
        if (image == null) {
            throw new IllegalArgumentException("image");
        }
        this.image = image;
    }

    /**
     * Builds the image XObject: the pixels as 8-bit DeviceRGB samples, deflated, with the alpha
     * channel, when the bitmap has one, as a DeviceGray soft mask.
     */
    @Override
    public void save() {
        if (image == null) {
            throw new IllegalStateException("The bitmap has been released.");
        }
        int width = image.getWidth();
        int height = image.getHeight();
        boolean hasAlpha = image.getColorModel().hasAlpha();
        byte[] rgb = new byte[width * height * 3];
        byte[] alpha = hasAlpha ? new byte[width * height] : null;
        int i = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = image.getRGB(x, y);
                rgb[3 * i] = (byte) (argb >> 16);
                rgb[3 * i + 1] = (byte) (argb >> 8);
                rgb[3 * i + 2] = (byte) argb;
                if (alpha != null) {
                    alpha[i] = (byte) (argb >>> 24);
                }
                i++;
            }
        }
        PdfStream xObject = imageStream(width, height, "DeviceRGB", rgb);
        if (alpha != null) {
            xObject.set("SMask", imageStream(width, height, "DeviceGray", alpha));
        }
        setImageData(xObject);
    }

    private static PdfStream imageStream(int width, int height, String colorSpace, byte[] samples) {
        PdfStream stream = new PdfStream();
        stream.set("Type", new PdfName("XObject"));
        stream.set("Subtype", new PdfName("Image"));
        stream.setNumber("Width", width);
        stream.setNumber("Height", height);
        stream.set("ColorSpace", new PdfName(colorSpace));
        stream.setNumber("BitsPerComponent", 8);
        stream.set("Filter", new PdfName("FlateDecode"));
        stream.setData(deflate(samples), new String[] {"FlateDecode"}, null);
        return stream;
    }

    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            out.write(buffer, 0, n);
        }
        deflater.end();
        return out.toByteArray();
    }

    /** Lets go of the bitmap's pixels. */
    public void release() {
        if (image != null) {
            image.flush();
            image = null;
        }
    }
}
