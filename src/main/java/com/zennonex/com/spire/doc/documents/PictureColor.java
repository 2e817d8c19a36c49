package com.zennonex.com.spire.doc.documents;

/**
 * Colour modes of a picture.
 */
public enum PictureColor {
    Grayscale,
    Black_And_White,
    Washout;
}
