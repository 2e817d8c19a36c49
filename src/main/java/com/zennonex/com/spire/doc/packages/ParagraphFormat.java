package com.zennonex.com.spire.doc.packages;

/** The formatting of a paragraph of book text; book paragraphs carry none of their own. */
public class ParagraphFormat {

    /**
     * Holds no fields, so every instance is alike.
     */
    public ParagraphFormat() {
    }
}
