package com.zennonex.com.spire.doc.packages;

/** A run of book text with its formatting; a run that ends a section holds that section. */
public class TextRun3 {

    /**
     * Text and props start non-null, so a new run's getters do not return null.
     */
    private String text = "";
    private RunProps props = new RunProps();
    private SectionRange section;

    public TextRun3() {
    }

    TextRun3(String text, RunProps props) {
        this.text = text;
        this.props = props;
    }

    /** Makes the run the end of the section of the document. */
    public void load(DocumentModel document, SectionRange section) {
        this.section = section;
        // A run that ends a section carries no text of its own.
        this.text = "";
    }

    public String getText() {
        return text;
    }

    public RunProps getProps() {
        return props;
    }

    /** The section the run ends, or null. */
    public SectionRange getSection() {
        return section;
    }
}
