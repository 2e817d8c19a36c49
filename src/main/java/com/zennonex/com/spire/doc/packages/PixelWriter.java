package com.zennonex.com.spire.doc.packages;

/** The base of the writers that store one channel of an image source. */
public abstract class PixelWriter {

    /** The image the pixels come from. */
    protected ImageSource source;
    /** Width of the image. */
    protected int width;
    /** Height of the image. */
    protected int height;

    /** Writes what is left and lets go of the output. */
    public abstract void close();

    /** Lets go of the buffers. */
    public abstract void releaseBuffer();

    /** Writes the whole channel. */
    public abstract void writeRows();

    /** Writes a region of the channel. */
    public abstract void writeRegion(int ulx, int uly, int w, int h);
}
