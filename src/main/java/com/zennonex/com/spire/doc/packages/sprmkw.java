package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.Paragraph;

import java.util.ArrayList;
import java.util.List;

/** Gathers, for the formats that are laid out, the paragraphs of a saved document in the order met. */
public class sprmkw {

    /**
     * Kept in the order met; a paragraph met twice is listed twice.
     */
    private final List<Paragraph> paragraphs = new ArrayList<Paragraph>();

    /** At a paragraph. */
    public void sprℂ____86(Paragraph paragraph) {
        paragraphs.add(paragraph);
    }
}
