package com.zennonex.com.spire.doc.packages;

import java.awt.image.BufferedImage;

/** Decodes the picture of an image XObject or inline image for a renderer. */
public class ImageStreamReader {

    private final PdfImage2 image;

    public ImageStreamReader(RenderContext render, PdfStream imageStream) {
        // A stream of type InlineImageData is decoded as an inline image. The render context is
        // not kept.
        this.image = new PdfImage2(imageStream, imageStream instanceof InlineImageData);
    }

    /** The decoded picture, or null when it cannot be decoded. */
    public BufferedImage getImage() {
        Bitmap bitmap = image.toBitmap();
        // A bitmap that cannot be made gives null rather than an exception.
        return bitmap == null ? null : bitmap.getBufferedImage();
    }

    /** Whether the image is a stencil mask (ImageMask true). */
    public boolean isImageMask() {
        return image.isImageMask();
    }
}
