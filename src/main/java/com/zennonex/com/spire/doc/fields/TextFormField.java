package com.zennonex.com.spire.doc.fields;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.FieldType;
import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;

/** A text input form field. */
public class TextFormField extends FormField {

    private String defaultText = "";

    public TextFormField(Document document) {
        super(document);
        // Every text form field starts typed as Field_Form_Text_Input.
        setType(FieldType.Field_Form_Text_Input);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Text_Form_Field;
    }

    /** The text shown when the field is empty. */
    public String getDefaultText() {
        return defaultText;
    }

    public void setDefaultText(String value) {
        defaultText = value == null ? "" : value;
    }

    /** The items from this field start to its end mark, in the paragraph. */
    public DocumentObjectCollection<DocumentObject> getRangeItems() {
        java.util.List<DocumentObject> range = new java.util.ArrayList<DocumentObject>();
        DocumentObject item = this;
        // Walks siblings from this field. If the end mark is never met, it collects up to the last
        // sibling.
        while (item != null) {
            // Both the field itself and its end mark are included.
            range.add(item);
            if (item == getEnd()) {
                break;
            }
            item = item.getNextSibling();
        }
        return DocumentObjectCollection.viewOf(range);
    }

    /** The run that holds the text typed in the field: the first run after the separator, or this field. */
    public TextRange getTextRange() {
        // Without a separator there is no result text to search, so the field itself is returned.
        DocumentObject item = getSeparator() != null ? getSeparator().getNextSibling() : null;
        // Stops at the end mark, so runs after the field are never returned; with no run in
        // between, the field is returned.
        while (item != null && item != getEnd()) {
            if (item instanceof TextRange) {
                return (TextRange) item;
            }
            item = item.getNextSibling();
        }
        return this;
    }
}
