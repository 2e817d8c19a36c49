/*
 * Holds the source, language and markup of one documentation item. Each value is set as given,
 * with no check, and may be null until it is set.
 */
package com.zennonex.com.spire.doc.packages;

/** Human-readable documentation inside an annotation. */
public class Documentation extends SchemaItem {
    private String source;
    private String lang;
    private MarkupNode[] markup;

    public String getSource() {
        return source;
    }

    public void setSource(String value) {
        this.source = value;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String value) {
        this.lang = value;
    }

    public MarkupNode[] getMarkup() {
        return markup;
    }

    /**
     * Keeps the caller's array without copying it, so later changes to that array show through
     * getMarkup.
     */
    public void setMarkup(MarkupNode[] value) {
        this.markup = value;
    }
}
