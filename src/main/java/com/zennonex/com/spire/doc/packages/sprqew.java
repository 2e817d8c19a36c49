package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.Section;
import com.zennonex.com.spire.doc.documents.Paragraph;

/** Counts the sections and the paragraphs of a saved document. */
public class sprqew {

    private int sections;
    private int paragraphs;

    /** At the start of the document. */
    public void spr_____4217(Document doc) {
        sections = 0;
        paragraphs = 0;
    }

    /** At a section. */
    public void spr_____4170(Section section) {
        sections++;
    }

    /** At a paragraph. */
    public void spr_____4175(Paragraph paragraph) {
        paragraphs++;
    }
}
