package com.zennonex.com.spire.doc.documents;

/**
 * Separator or end mark of a field.
 */
public enum FieldMarkType {
    Field_Separator,
    Field_End;
}
