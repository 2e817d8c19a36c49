package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.Paragraph;

/** A paragraph as layout follows it: the range of its mark. */
public class ParagraphElement extends DocumentRange {

    public ParagraphElement(Paragraph paragraph) {
        super(LayoutRange.PARAGRAPH, paragraph);
    }

    public Paragraph getParagraph() {
        // The cast holds because the node is the paragraph passed to the constructor.
        return (Paragraph) getNode();
    }
}
