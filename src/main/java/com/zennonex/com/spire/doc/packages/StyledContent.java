package com.zennonex.com.spire.doc.packages;

/**
 * A processor of content that carries colour and resources. A processor answers only what it
 * keeps: the other queries throw UnsupportedOperationException.
 */
public interface StyledContent {

    /** The current fill colour. */
    default ColorValue getColor() {
        // A processor that keeps colour overrides this.
        throw new UnsupportedOperationException("This processor keeps no colour.");
    }

    /** The page the content belongs to. */
    default PdfPage getPageContext() {
        throw new UnsupportedOperationException("This processor has no page.");
    }

    /** The constant opacity of the content. */
    default float getOpacity() {
        throw new UnsupportedOperationException("This processor keeps no opacity.");
    }
}
