package com.zennonex.com.spire.doc.packages;

/** A rectangular clip. */
public class sprkql {
    private final sprqgv bounds;

    public sprkql(sprqgv bounds) {
        this.bounds = bounds;
    }

    /** Whether the clip holds no area. */
    public boolean spr___542() {
        return bounds.spr___542();
    }

    /** The part of the rectangle inside the clip (empty when they do not meet). */
    public sprqgv spr___24283(sprqgv rect) {
        float left = Math.max(rect.spr___2108(), bounds.spr___2108());
        float top = Math.max(rect.spr___2164(), bounds.spr___2164());
        float right = Math.min(rect.spr___2659(), bounds.spr___2659());
        float bottom = Math.min(rect.spr___2592(), bounds.spr___2592());
        // The tests are strict, so edges that only touch give a zero-size rectangle at the meeting
        // point, not the all-zero one; e.g. spans 0..10 and 10..20 give a width of 0 at 10.
        if (right < left || bottom < top) {
            return new sprqgv(0f, 0f, 0f, 0f);
        }
        return new sprqgv(left, top, right - left, bottom - top);
    }
}
