package com.zennonex.com.spire.doc.fields;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.FieldType;
import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;

/**
 * A field: the start of a field, with its code, its separator and end marks and its result text
 * (the text of this run).
 */
public class Field extends TextRange implements com.zennonex.com.spire.doc.packages.FieldMarkObject {

    private FieldType type = FieldType.Field_None;
    private String code = "";
    private FieldMark separator;
    private FieldMark end;

    public Field(Document document) {
        super(document);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Field;
    }

    public FieldType getType() {
        return type;
    }

    public void setType(FieldType value) {
        type = value;
    }

    /** A field object is the start mark of its field. */
    @Override
    public DocumentObjectType getMarkType() {
        return DocumentObjectType.Field_Start;
    }

    @Override
    public FieldType getFieldType() {
        return type;
    }

    @Override
    public void setFieldType(FieldType value) {
        // Changes the same type as setType.
        type = value;
    }

    /** The field code, such as HYPERLINK "http://example.com". */
    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        // Null is stored as an empty string, so getCode never returns null.
        code = value == null ? "" : value;
    }

    public FieldMark getSeparator() {
        return separator;
    }

    public void setSeparator(FieldMark value) {
        separator = value;
    }

    public FieldMark getEnd() {
        return end;
    }

    public void setEnd(FieldMark value) {
        end = value;
    }

    /** The result text of the field. */
    public String getFieldText() {
        return getText();
    }

    /** The result text of the field. */
    public String getValue() {
        return getText();
    }

    /**
     * Takes as result text the text of the runs between the separator and the end mark, when both
     * are in the same paragraph as this field.
     */
    public void update() {
        // The marks are looked up among the owner's children, so both marks and a composite owner
        // are needed; otherwise the text stays as it is.
        if (separator == null || end == null || getOwner() == null || !getOwner().isComposite()) {
            return;
        }
        DocumentObjectCollection<?> siblings = ((ICompositeObject) getOwner()).getChildObjects();
        int from = siblings.indexOf(separator);
        int to = siblings.indexOf(end);
        // A missing mark gives -1, and an end before the separator leaves the text unchanged.
        if (from < 0 || to < from) {
            return;
        }
        StringBuilder result = new StringBuilder();
        // Only text runs strictly between the two marks count; other items add nothing.
        for (int i = from + 1; i < to; i++) {
            DocumentObject item = siblings.get(i);
            if (item instanceof TextRange) {
                result.append(((TextRange) item).getText());
            }
        }
        setText(result.toString());
    }

    /** A run with part of the result text of this field and the field's format. */
    public TextRange createTextRange(int offset, int length, boolean keepOwner) {
        TextRange range = new TextRange(getDocument());
        range.applyCharacterFormat(getCharacterFormat());
        String text = getFieldText();
        // Clamps the range to the text: offset 5 and length 10 on an 8-character text give
        // characters 5 to 8. A negative offset starts at 0, and a negative length gives an empty
        // run.
        int start = Math.max(0, Math.min(offset, text.length()));
        int stop = Math.max(start, Math.min(start + length, text.length()));
        range.setText(text.substring(start, stop));
        if (keepOwner) {
            range.setOwner(getOwner());
        }
        return range;
    }
}
