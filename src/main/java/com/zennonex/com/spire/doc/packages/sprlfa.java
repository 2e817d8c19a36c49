package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/** The shapes of a saved document, each with the number it is written with (from 1, in the order met). */
public class sprlfa {

    private final Hashtable shapes = new Hashtable();

    /** Gives the shape its number, once; returns the number. */
    public int register(Object shape) {
        Object id = shapes.get(shape);
        if (id == null) {
            // Numbers follow the count held, so the first shape gets 1 and the second gets 2; a
            // shape met again keeps its first number.
            id = Integer.valueOf(shapes.size() + 1);
            shapes.put(shape, id);
        }
        return ((Integer) id).intValue();
    }

    /** The shapes and their numbers. */
    public Hashtable spr___1358() {
        return shapes;
    }
}
