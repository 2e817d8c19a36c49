package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

/** The HTML exporter as the EPUB writer drives it: one HTML page written to a stream, images kept aside. */
public class HtmlConverter extends HtmlExporter {
    private boolean flattenLayout;

    public HtmlConverter() {
    }

    public void setInlineStyles(boolean value) {
        // Inline styles and EPUB mode are one setting here; turning one on turns on the other.
        setEPubMode(value);
    }

    public void setEmbedImages(boolean value) {
        // Embedding images is the exporter's skip-content switch.
        setSkipContent(value);
    }

    /** Gives the headings ids and gathers them for the table of contents. */
    public void setUseClasses(boolean value) {
        // Class use is the exporter's skip-formatting switch.
        setSkipFormatting(value);
    }

    public void setFlattenLayout(boolean value) {
        flattenLayout = value;
    }

    public boolean getFlattenLayout() {
        return flattenLayout;
    }

    public void writeHtml(Document doc, Stream stream, boolean epub3) {
        // epub3 is passed straight on; the page and its images are written in this one call.
        writeAllImages(doc, stream, epub3);
    }

    /** The separate style sheet written with the page; none when the styles went into the page. */
    public ContentStream getStyleSheet() {
        // The style sheet is the exporter's context.
        return getContext();
    }

    public Dictionary<String, Stream> getImages() {
        return getImageStore();
    }
}
