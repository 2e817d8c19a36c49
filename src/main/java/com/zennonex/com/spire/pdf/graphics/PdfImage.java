package com.zennonex.com.spire.pdf.graphics;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

/** An image to be placed in a PDF document; {@link #save} builds its image XObject. */
public abstract class PdfImage {
    private PdfDictionary imageData;

    /** Builds the image XObject of the image. */
    public abstract void save();

    /** The image XObject built by {@link #save}; null before it is built. */
    public PdfDictionary getImageData() {
        return imageData;
    }

    protected void setImageData(PdfDictionary imageData) {
        this.imageData = imageData;
    }
}
