package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The state shared while the slides, layouts and masters of a presentation are loaded. */
public class LoadContext {
    /** The slide contexts loaded so far. */
    public final List<SlideContext> loaded = new ArrayList<>();
}
