/*
 * Holds the source text and markup nodes of an appinfo item, both null until set.
 */
package com.zennonex.com.spire.doc.packages;

/** Application information inside an annotation. */
public class AppInfoNode extends SchemaItem {
    private String source;
    private MarkupNode[] markup;

    public String getSource() {
        return source;
    }

    public void setSource(String value) {
        this.source = value;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public MarkupNode[] getMarkup() {
        return markup;
    }

    public void setMarkup(MarkupNode[] value) {
        this.markup = value;
    }
}
