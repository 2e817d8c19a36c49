package com.zennonex.com.spire.doc.packages;

/** Something that visits or owns the frames of an image. */
public interface ImageHost {

    /** Called for each frame of the image. */
    void visit(ImageFrame frame);
}
