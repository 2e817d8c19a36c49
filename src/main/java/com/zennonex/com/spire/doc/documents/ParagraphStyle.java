/*
 * Keeps a paragraph style's own paragraph format and list format on top of what Style holds. The
 * style chains its paragraph format to its base style's format through setBaseFormat. It also
 * narrows the inherited base-style lookup, and its several aliases, to paragraph styles only.
 */
package com.zennonex.com.spire.doc.documents;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.formatting.ListFormat;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;
import com.zennonex.com.spire.doc.interfaces.IParagraphStyle;

/** A paragraph style: character and paragraph formats and a list format. */
public class ParagraphStyle extends Style implements IParagraphStyle {

    private ParagraphFormat paragraphFormat;
    private ListFormat listFormat;

    public ParagraphStyle(Document document, String name) {
        super(document, name);
        paragraphFormat = new ParagraphFormat(this);
        listFormat = new ListFormat(this);
    }

    @Override
    public ParagraphFormat getParagraphFormat() {
        return paragraphFormat;
    }

    public ListFormat getListFormat() {
        return listFormat;
    }

    @Override
    public ParagraphStyle getBaseStyle() {
        Style base = super.getBaseStyle();
        // A base style of another kind yields null, so callers only ever see a chain of paragraph
        // styles.
        return base instanceof ParagraphStyle ? (ParagraphStyle) base : null;
    }

    /** Same as {@link #getBaseStyle()}. */
    public ParagraphStyle getBasedOn() {
        return getBaseStyle();
    }

    /** Same as {@link #getBaseStyle()}. */
    public ParagraphStyle getBasedOnStyle() {
        return getBaseStyle();
    }

    /** Same as {@link #getBaseStyle()}. */
    public ParagraphStyle getBaseParagraphStyle() {
        return getBaseStyle();
    }

    @Override
    public void applyBaseStyle(Style value) {
        super.applyBaseStyle(value);
        // Runs after the Style update. A base that is not a paragraph style sets the base format
        // to null rather than keeping the old link.
        paragraphFormat.setBaseFormat(value instanceof ParagraphStyle ? ((ParagraphStyle) value).paragraphFormat : null);
    }

    @Override
    public ParagraphFormat spr_____1937() {
        return paragraphFormat;
    }

    @Override
    public void spr_____1980(ParagraphFormat value) {
        // The new format takes this style as owner, matching what Paragraph.setFormat does.
        paragraphFormat = value;
        paragraphFormat.setOwner(this);
    }

    @Override
    public boolean spr_____1928() {
        return true;
    }
}
