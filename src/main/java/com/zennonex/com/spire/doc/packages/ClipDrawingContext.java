package com.zennonex.com.spire.doc.packages;

/** A drawing context that draws into a clip. */
public class ClipDrawingContext implements DrawingContext {
    private final Clip clip;

    public ClipDrawingContext(Clip clip) {
        this.clip = clip;
    }

    /**
     * Gives the clip passed at construction, not a copy.
     */
    @Override
    public Clip getClip() {
        return clip;
    }
}
