package com.zennonex.com.spire.doc.packages;

/** Holds the path a content processor is building. */
public class sprjqh {
    /**
     * Null until a path is set; the setter may also set it back to null.
     */
    private sprvwv path;

    /** The current path, or null. */
    public sprvwv spr___144() {
        return path;
    }

    /** Sets the current path. */
    public void spr___15665(sprvwv path) {
        this.path = path;
    }
}
