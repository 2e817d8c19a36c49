package com.zennonex.com.spire.doc.packages;

/** The slide layouts of a presentation. */
public class SlideLayoutList extends PresentationPartList<SlideLayoutContext> {
    public SlideLayoutList(Presentation presentation) {
        super(presentation);
    }
}
