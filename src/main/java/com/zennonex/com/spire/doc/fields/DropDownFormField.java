/*
 * Drop-down form field: the constructor sets the field type, and the items live in a collection
 * owned for the field's lifetime. The selection is an index into that collection, which
 * setDropDownSelectedIndex stores without checking.
 */
package com.zennonex.com.spire.doc.fields;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.FieldType;
import com.zennonex.com.spire.doc.collections.DropDownCollection;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;

/** A drop-down list form field. */
public class DropDownFormField extends FormField {

    private final DropDownCollection dropDownItems = new DropDownCollection();
    private int selectedIndex;

    public DropDownFormField(Document document) {
        super(document);
        setType(FieldType.Field_Form_Drop_Down);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Drop_Down_Form_Field;
    }

    public DropDownCollection getDropDownItems() {
        return dropDownItems;
    }

    public int getDropDownSelectedIndex() {
        return selectedIndex;
    }

    public void setDropDownSelectedIndex(int value) {
        selectedIndex = value;
    }

    /** The text of the selected item, or null when there is none. */
    public String getSelectedValue() {
        // An index outside the items yields null rather than an exception. With 3 items, index 3
        // or -1 returns null, and so does index 0 on an empty list.
        if (selectedIndex < 0 || selectedIndex >= dropDownItems.getCount()) {
            return null;
        }
        return dropDownItems.get(selectedIndex).getText();
    }
}
