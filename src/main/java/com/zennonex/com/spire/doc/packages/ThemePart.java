package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlDocument;

/** The theme of a presentation, held in a theme part. */
public class ThemePart implements ThemeResource {
    private final Presentation presentation;
    private final PptxBaseXmlDocument document;

    public ThemePart(Presentation presentation, PptxBaseXmlDocument document) {
        this.presentation = presentation;
        // Both are kept as given, and neither is checked for null.
        this.document = document;
    }

    public Presentation getPresentation() {
        return presentation;
    }

    public PptxBaseXmlDocument getDocument() {
        return document;
    }

    /** The name of the part that holds the theme. */
    public String getPartName() {
        // Needs the document to have a part; the name is read from it on every call.
        return document.part.name;
    }

    /** Makes the theme document ready to be written. */
    @Override
    public void refresh() {
        // Delegates to the document's beforeSave; it must run before the theme is written.
        document.beforeSave();
    }
}
