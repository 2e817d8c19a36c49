package com.zennonex.com.spire.doc.packages;

/** The images (directories) read from a multi-image file. */
public class ImageDocument extends ParentedItem {

    private final ImageFrame[] frames;

    public ImageDocument(ImageFrame[] frames) {
        // The array is kept as given and getFrames returns it itself.
        this.frames = frames;
    }

    public ImageFrame[] getFrames() {
        return frames;
    }
}
