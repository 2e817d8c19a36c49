package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;

/**
 * A document reader inside a paragraph, whose run properties may hold paragraph-level elements
 * while it is enabled.
 */
public class ParagraphContext extends DocumentReader {
    /**
     * A new context starts enabled.
     */
    private boolean enabled = true;

    public ParagraphContext(Document document, PropertyReader reader, boolean ooml) {
        super(document, reader, ooml);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }
}
