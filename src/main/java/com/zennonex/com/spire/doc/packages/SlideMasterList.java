package com.zennonex.com.spire.doc.packages;

/** The slide masters of a presentation. */
public class SlideMasterList extends PresentationPartList<SlideMasterContext> {
    public SlideMasterList(Presentation presentation) {
        super(presentation);
    }
}
