package com.zennonex.com.spire.doc.packages;

/** Something that names the image format it holds. */
public interface ImageFormatHolder {

    ImageFormat getFormat();
}
