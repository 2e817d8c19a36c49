package com.zennonex.com.spire.doc.packages;

/** Kinds of image data, as detected from the bytes or named by a format. */
public enum ImageType {
    /**
     * The mixed-case and upper-case names are distinct constants, so a test for one kind must name
     * both.
     */
    None,
    Unknown,
    Emf,
    Wmf,
    Pict,
    Jpeg,
    Png,
    Dib,
    Gif,
    Tiff,
    Bmp,
    Pdf,
    Markup,
    UNDEFINED,
    JPEG,
    PNG,
    EXIF,
    GIF,
    BMP,
    ICON,
    TIFF;

    public String getName() {
        return name();
    }

    /**
     * The value is the ordinal, so inserting or reordering constants changes every later value.
     */
    public int getValue() {
        return ordinal();
    }
}
