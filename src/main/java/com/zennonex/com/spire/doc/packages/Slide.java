package com.zennonex.com.spire.doc.packages;

/** A slide of a presentation. */
public class Slide extends SlideContext {
    public Slide(Presentation presentation, SlideElement element, LoadContext loadContext) {
        super(presentation, element, loadContext);
    }
}
