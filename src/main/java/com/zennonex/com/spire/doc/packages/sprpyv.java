package com.zennonex.com.spire.doc.packages;

/** An image with a resolution. */
public interface sprpyv {
    /** Sets the horizontal and vertical resolution in dots per inch. */
    void spr___18477(float dpiX, float dpiY);

    /** The horizontal resolution in dots per inch. */
    float spr___9837();

    /** The vertical resolution in dots per inch. */
    float spr___9841();

    /** The image encoded in the stream (from its start). */
    static sprpyv spr___8967(sprhmv stream) {
        return sprngw.spr___8967(stream);
    }
}
