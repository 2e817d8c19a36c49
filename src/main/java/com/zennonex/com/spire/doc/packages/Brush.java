package com.zennonex.com.spire.doc.packages;

/** The base of the brushes that fill shapes and text. */
public abstract class Brush {

    /**
     * Fixed at construction. The no-argument constructor leaves it null.
     */
    private final Object brushType;
    private boolean disposed;

    protected Brush() {
        this(null);
    }

    /** @param brushType the kind of the brush (solid, gradient, ...) */
    protected Brush(Object brushType) {
        this.brushType = brushType;
    }

    /** The kind of the brush, as given by the subclass. */
    public Object getBrushType() {
        return brushType;
    }

    /** True when the brush paints nothing; subclasses that can be empty override this. */
    public boolean isEmpty() {
        return false;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void dispose() {
        // Only sets the flag. Nothing here blocks use after it, and a second call changes nothing.
        disposed = true;
    }
}
