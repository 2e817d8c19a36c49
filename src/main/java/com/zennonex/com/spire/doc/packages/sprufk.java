package com.zennonex.com.spire.doc.packages;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The graphics state of a metafile player: the current point, the drawing state with its saved
 * copies, and the object table.
 */
public class sprufk {
    private final sprikk renderer;
    private final spruek objects = new spruek();
    /**
     * The latest save is on top, so a restore takes the most recent copy.
     */
    private final Deque<sprvmk> saved = new ArrayDeque<>();
    private sprvmk state;
    private sprqyv current = new sprqyv(0f, 0f);

    public sprufk(sprikk renderer, float pixelsPerMillimeter) {
        this.renderer = renderer;
        // The object table is held here and never replaced, so restoring a state does not change
        // it.
        this.state = new sprvmk(objects, pixelsPerMillimeter);
    }

    /** The drawing state. */
    public sprvmk spr___26137() {
        return state;
    }

    /** The object table. */
    public spruek spr___26168() {
        return objects;
    }

    /** The current point. */
    public sprqyv spr___1326() {
        return current;
    }

    /** Sets the current point. */
    public void spr___21927(sprqyv point) {
        current = point;
    }

    /** Saves a copy of the drawing state. */
    public void spr___33445() {
        // A copy is stacked while the current state stays in use.
        saved.push(state.copy());
    }

    /** Restores the last saved drawing state. */
    public void spr___33446() {
        // A restore with nothing saved is ignored, and the renderer is not told.
        if (!saved.isEmpty()) {
            state = saved.pop();
            renderer.spr___21896();
        }
    }

    /** Moves the current point; in a path, a new figure starts there when startFigure is set. */
    public void spr___33447(sprqyv point, boolean startFigure) {
        current = point;
        // Without a new figure only the current point moves, and nothing goes to the renderer.
        if (startFigure) {
            renderer.moveTo(point);
        }
    }

    /** Draws a line from the current point to the point, which becomes the current point. */
    public void spr___2346(sprqyv point) {
        // The line starts at the old current point, so the point is updated only after drawing.
        renderer.spr___21909(new sprqyv[] { current, point });
        current = point;
    }
}
