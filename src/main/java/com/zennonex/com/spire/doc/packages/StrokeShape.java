package com.zennonex.com.spire.doc.packages;

/** A brush that fills or strokes shapes: solid, hatched, textured or pattern paint. */
public abstract class StrokeShape extends Brush {
    /** A black solid brush. */
    public static final StrokeShape DEFAULT = new SolidBrush(ColorValue.fromArgb(255, 0, 0, 0));

    /**
     * DEFAULT is one shared instance, so disposing it marks it for every user.
     */
    private boolean disposed;

    /** A copy of the brush with its own state. */
    public abstract Object deepClone();

    public boolean isDisposed() {
        return disposed;
    }

    /** Releases the brush; a disposed brush is not drawn with again. */
    public void dispose() {
        // Only a flag is set; nothing is freed, and nothing shown clears it.
        disposed = true;
    }
}
