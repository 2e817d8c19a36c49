package com.zennonex.com.spire.doc.fields;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.FieldMarkType;

/** The separator or end mark of a field. */
public class FieldMark extends ParagraphBase implements com.zennonex.com.spire.doc.packages.FieldMarkObject {

    /**
     * The kind is final: a mark made as a separator cannot later become an end mark.
     */
    private final FieldMarkType type;
    private boolean hasSeparator;
    /**
     * Stays Field_None until setFieldType is called.
     */
    private com.zennonex.com.spire.doc.FieldType fieldType = com.zennonex.com.spire.doc.FieldType.Field_None;

    public FieldMark(Document document, FieldMarkType type) {
        super(document);
        this.type = type;
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Field_Mark;
    }

    public FieldMarkType getType() {
        return type;
    }

    /** For an end mark: whether its field has a separator. */
    public boolean hasSeparator() {
        return hasSeparator;
    }

    public void setHasSeparator(boolean value) {
        hasSeparator = value;
    }

    /** Field_Separator or Field_End, after the kind of this mark. */
    @Override
    public DocumentObjectType getMarkType() {
        // Any kind other than Field_End, null included, reports Field_Separator.
        return type == FieldMarkType.Field_End ? DocumentObjectType.Field_End : DocumentObjectType.Field_Separator;
    }

    /** The type of the field this mark closes or separates. */
    @Override
    public com.zennonex.com.spire.doc.FieldType getFieldType() {
        return fieldType;
    }

    @Override
    public void setFieldType(com.zennonex.com.spire.doc.FieldType value) {
        fieldType = value;
    }
}
