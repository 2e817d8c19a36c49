package com.zennonex.com.spire.doc.packages;

/**
 * The pixels of a locked part of a bitmap: 32-bit pixels (blue, green, red, alpha) row by row, in a
 * memory block of {@link sprmru}.
 */
public class sprxsv {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final byte[] pixels;
    private sprzlv scan0;

    /** Empty data, locking nothing. */
    public sprxsv() {
        this(0, 0, 0, 0);
    }

    public sprxsv(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // Four bytes per pixel, so a 10 by 3 lock holds 120 bytes and the empty lock holds none.
        this.pixels = new byte[width * height * 4];
    }

    /** The address of the first pixel. */
    public sprzlv spr_____23692() {
        // The block is allocated on the first call only; later calls return the same address.
        if (scan0 == null) {
            scan0 = sprmru.allocate(pixels);
        }
        return scan0;
    }

    int getX() {
        return x;
    }

    int getY() {
        return y;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    byte[] getPixels() {
        return pixels;
    }
}
