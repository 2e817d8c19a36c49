package com.zennonex.com.spire.doc.packages;

/** A bitmap of the drawing code. */
public class sprngw extends Bitmap implements sprpyv {
    public sprngw(int width, int height) {
        super(width, height);
    }

    public sprngw(int width, int height, int pixelFormat) {
        super(width, height, pixelFormat);
    }

    private sprngw(ByteArrayStream stream) {
        super(stream);
    }

    /** The image encoded in the stream (from its start). */
    public static sprpyv spr___8967(sprhmv stream) {
        // Rewound first, since the image is read from the start whatever position the stream was
        // left at.
        stream.setPosition(0);
        return new sprngw(stream);
    }

    @Override
    public void spr___18477(float dpiX, float dpiY) {
        setResolution(dpiX, dpiY);
    }

    @Override
    public float spr___9837() {
        return getHorizontalResolution();
    }

    @Override
    public float spr___9841() {
        return getVerticalResolution();
    }

    /** Rotates and flips the bitmap; the type is that of the rotate-flip values (6 flips it vertically). */
    public void spr___9875(int type) {
        rotateFlip(type);
    }

    /** Writes the bitmap to the stream in the format. */
    public void spr___1063(sprhmv stream, ImageFormat format) {
        save(stream, format);
    }

    /** Locks the part of the bitmap: its pixels as 32-bit data (the mode and format aside). */
    public sprxsv spr_____16400(sprjgv rect, int mode, int format) {
        java.awt.image.BufferedImage image = getBufferedImage();
        // The rectangle must lie within the bitmap; getRGB throws for a pixel outside it.
        sprxsv data = new sprxsv(rect.spr____171(), rect.spr____32(), rect.spr_____5(), rect.spr___555());
        byte[] p = data.getPixels();
        for (int row = 0; row < rect.spr___555(); row++) {
            for (int col = 0; col < rect.spr_____5(); col++) {
                int argb = image.getRGB(rect.spr____171() + col, rect.spr____32() + row);
                // Rows are packed with no padding, 4 bytes per pixel: column 2, row 1 of a 10-wide
                // area starts at byte (1*10+2)*4 = 48.
                int at = (row * rect.spr_____5() + col) * 4;
                // Bytes go in the order blue, green, red, alpha, the low byte of the ARGB int
                // first.
                p[at] = (byte) argb;
                p[at + 1] = (byte) (argb >> 8);
                p[at + 2] = (byte) (argb >> 16);
                p[at + 3] = (byte) (argb >> 24);
            }
        }
        return data;
    }

    /** Writes the pixels of the locked data back into the bitmap. */
    public void spr___14078(sprxsv data) {
        java.awt.image.BufferedImage image = getBufferedImage();
        byte[] p = data.getPixels();
        for (int row = 0; row < data.getHeight(); row++) {
            for (int col = 0; col < data.getWidth(); col++) {
                int at = (row * data.getWidth() + col) * 4;
                // The lock's layout rebuilt into one ARGB int; & 0xFF stops sign extension of each
                // byte.
                int argb = (p[at + 3] & 0xFF) << 24 | (p[at + 2] & 0xFF) << 16 | (p[at + 1] & 0xFF) << 8 | p[at] & 0xFF;
                // Written back at the data's own origin, so the data should come from the area it
                // is returned to.
                image.setRGB(data.getX() + col, data.getY() + row, argb);
            }
        }
    }

    /** The bounds of the bitmap in pixels; the unit holder gets the pixel unit (2). */
    public sprqgv spr_____14647(java.util.List<int[]> unit) {
        // The unit goes back through the first array of the list, which must exist and hold at
        // least one slot.
        unit.get(0)[0] = 2;
        // The bounds always start at 0, 0.
        return new sprqgv(0f, 0f, getWidth(), getHeight());
    }
}
