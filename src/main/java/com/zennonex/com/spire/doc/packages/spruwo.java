package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;

/** A shape of a page that holds text: its box and its lines of text by line number. */
public class spruwo {
    private final sprqgv bounds;
    private final Dictionary<Integer, List<sprvzo>> lines;

    public spruwo(sprqgv bounds, Dictionary<Integer, List<sprvzo>> lines) {
        this.bounds = bounds;
        // A null map becomes an empty one, so callers never get null lines.
        this.lines = lines == null ? new Dictionary<Integer, List<sprvzo>>() : lines;
    }

    /** The box of the shape. */
    public sprqgv spr___13695() {
        return bounds;
    }

    /** The lines of text by line number. */
    public Dictionary<Integer, List<sprvzo>> spr___12918() {
        // The live map is returned; changes to it change the shape.
        return lines;
    }
}
