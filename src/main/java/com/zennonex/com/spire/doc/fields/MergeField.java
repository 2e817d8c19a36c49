/*
 * Holds a merge field: a field set to the merge-field type, with a field name that is never null.
 */
package com.zennonex.com.spire.doc.fields;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.FieldType;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;

/** A MERGEFIELD field. */
public class MergeField extends Field {

    private String fieldName = "";

    public MergeField(Document document) {
        super(document);
        // Set here so every instance reports the merge-field type.
        setType(FieldType.Field_Merge_Field);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Merge_Field;
    }

    /** True when the field code is hidden and the result is shown. */
    public boolean isFieldCodeHidden() {
        // Derived each call, not stored: with no separator mark this is false.
        return getSeparator() != null;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String value) {
        // Null becomes empty, so getFieldName never returns null.
        fieldName = value == null ? "" : value;
    }
}
