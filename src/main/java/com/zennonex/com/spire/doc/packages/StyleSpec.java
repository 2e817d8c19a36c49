package com.zennonex.com.spire.doc.packages;

/**
 * A renderer whose colours are given by a graphics style. A renderer answers only what it keeps:
 * the other calls throw UnsupportedOperationException.
 */
public interface StyleSpec {

    /** Sets the stroke colour. */
    default void setEnd(ArgbColor value) {
        // A renderer that keeps a stroke colour overrides this.
        throw new UnsupportedOperationException("This renderer keeps no stroke colour.");
    }

    /** Whether the renderer draws within a clip of its own. */
    default boolean isClipped2() {
        throw new UnsupportedOperationException("This renderer keeps no clip.");
    }
}
