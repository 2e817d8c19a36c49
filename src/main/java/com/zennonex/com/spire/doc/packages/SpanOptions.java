package com.zennonex.com.spire.doc.packages;

/** The state that runs of text are converted in: inside a TOC or hyperlink, and the direction of the paragraph. */
public class SpanOptions {
    private final AttributeConverter attributeConverter = new AttributeConverter();
    private boolean tocActive;
    private boolean hyperlinkActive;
    /**
     * bidi and bidiLayout are set independently; neither one implies the other here.
     */
    private boolean bidi;
    private boolean bidiLayout;

    /** Reads the attributes of paragraphs, runs and shapes. */
    public AttributeConverter getAttributeConverter() {
        return attributeConverter;
    }

    /** Whether the runs lie in a table of contents. */
    public boolean isTocActive() {
        return tocActive;
    }

    public void setTocActive(boolean value) {
        tocActive = value;
    }

    /** Whether the runs lie in a hyperlink. */
    public boolean isHyperlinkActive() {
        return hyperlinkActive;
    }

    public void setHyperlinkActive(boolean value) {
        hyperlinkActive = value;
    }

    /** Whether the paragraph runs right to left. */
    public boolean getBidi() {
        return bidi;
    }

    public void setBidi(boolean value) {
        bidi = value;
    }

    /** Whether the paragraph needs bidirectional layout. */
    public boolean getBidiLayout() {
        return bidiLayout;
    }

    public void setBidiLayout(boolean value) {
        bidiLayout = value;
    }
}
