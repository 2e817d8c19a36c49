package com.zennonex.com.spire.doc.fields;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.FieldType;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.ParagraphStyle;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

/** A table of contents: its TOC field and the styles of the headings it lists, by level. */
public class TableOfContent extends ParagraphBase {

    private final Field tocField;
    /**
     * Starts empty; the getter hands out this same dictionary, so callers change the levels in
     * place.
     */
    private final Dictionary<Integer, ParagraphStyle> headingStyles = new Dictionary<Integer, ParagraphStyle>();
    /**
     * Heading styles are used by default.
     */
    private boolean useHeadingStyles = true;

    public TableOfContent(Document document) {
        super(document);
        tocField = new Field(document);
        // The field is made, typed as TOC and owned here. It is final, so each table of contents
        // keeps this one field.
        tocField.setType(FieldType.Field_TOC);
        tocField.setOwner(this);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.TOC;
    }

    /** The TOC field of the table of contents. */
    public Field getTocField() {
        return tocField;
    }

    /** Whether the built-in heading styles make the entries. */
    public boolean getUseHeadingStyles() {
        return useHeadingStyles;
    }

    public void setUseHeadingStyles(boolean value) {
        useHeadingStyles = value;
    }

    /** The styles whose paragraphs make the entries, by level. */
    public Dictionary<Integer, ParagraphStyle> getHeadingStyles() {
        return headingStyles;
    }
}
