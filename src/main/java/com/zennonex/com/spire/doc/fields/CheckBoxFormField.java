/*
 * Check box form field: the constructor fixes the field type to Field_Form_Check_Box. The checked
 * state is a plain flag that starts false and is set only through setChecked.
 */
package com.zennonex.com.spire.doc.fields;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.FieldType;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;

/** A check box form field. */
public class CheckBoxFormField extends FormField {

    private boolean checked;

    public CheckBoxFormField(Document document) {
        super(document);
        setType(FieldType.Field_Form_Check_Box);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Check_Box;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        checked = value;
    }
}
