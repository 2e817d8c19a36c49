package com.zennonex.com.spire.doc.packages;

/** The slides of a presentation, in show order. */
public class SlideList extends PresentationPartList<Slide> {
    public SlideList(Presentation presentation) {
        super(presentation);
    }
}
