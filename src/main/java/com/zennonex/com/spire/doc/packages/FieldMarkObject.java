package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.FieldType;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;

/** A mark of a field: its start, separator or end. */
public interface FieldMarkObject {
    /** Field_Start, Field_Separator or Field_End. */
    DocumentObjectType getMarkType();

    /** The type of the field the mark belongs to. */
    FieldType getFieldType();

    /**
     * Sets the type that getFieldType returns for this mark.
     */
    void setFieldType(FieldType value);
}
