package com.zennonex.com.spire.doc.packages;

/** The image a region or encoder reads its pixels from. */
public class ImageSource {

    private ImageNode source;

    public ImageSource(ImageNode source) {
        this.source = source;
    }

    /** The image read from. */
    public ImageNode getSource() {
        return source;
    }

    /** Colour components per pixel of the image. */
    public int getComponentCount() {
        return source.getComponentCount();
    }

    /** Lets go of the image. */
    public void dispose() {
        source = null;
    }
}
