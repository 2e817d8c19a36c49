package com.zennonex.com.spire.doc.documents;

/**
 * Kinds of page background.
 */
public enum BackgroundType {
    /**
     * No codes are given; the constants carry only their declared order.
     */
    Color,
    Gradient,
    Picture,
    Texture;
}
