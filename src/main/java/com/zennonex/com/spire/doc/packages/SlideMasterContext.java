package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A slide master of a presentation, with its layouts. */
public class SlideMasterContext extends SlideContext {
    /**
     * Starts empty; callers fill it.
     */
    public final List<SlideLayoutContext> layouts = new ArrayList<>();

    public SlideMasterContext(Presentation presentation, MasterElement element, LoadContext loadContext) {
        super(presentation, element, loadContext);
    }
}
