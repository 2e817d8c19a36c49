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
}
