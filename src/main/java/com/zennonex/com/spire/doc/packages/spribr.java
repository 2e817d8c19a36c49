/*
 * The eight TIFF Orientation values; each names where the image's first row and first column are
 * to be shown.
 */
package com.zennonex.com.spire.doc.packages;

/** The values of TIFF tag 274 (Orientation). */
public final class spribr {

    public static final int TOP_LEFT = 1;
    public static final int TOP_RIGHT = 2;
    public static final int BOTTOM_RIGHT = 3;
    public static final int BOTTOM_LEFT = 4;
    public static final int LEFT_TOP = 5;
    public static final int RIGHT_TOP = 6;
    public static final int RIGHT_BOTTOM = 7;
    public static final int LEFT_BOTTOM = 8;

    private spribr() {
    }
}
