package com.zennonex.com.spire.doc.packages;

/** The formatting of a paragraph of book text: the section it belongs to, if it ends one. */
public class ParagraphFormat {

    private SectionRange section;

    public ParagraphFormat() {
    }

    /** The section the paragraph ends, or null. */
    public SectionRange getSection() {
        return section;
    }

    void setSection(SectionRange value) {
        section = value;
    }
}
