package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

/** The base of the writers that have the rows of an image drawn into them, region by region. */
public abstract class RowWriterBase {

    /** Draws the region of the image into the writer. */
    public abstract void render(Rectangle clip);

    /** Lets go of what the writer holds. */
    public void release() {
    }

    /**
     * Final, so subclasses clean up by overriding release; the base release does nothing.
     */
    public final void dispose() {
        release();
    }
}
