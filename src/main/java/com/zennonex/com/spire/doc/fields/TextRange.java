package com.zennonex.com.spire.doc.fields;

import com.zennonex.com.spire.doc.packages.CharacterCategory;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;

/** A run of text with one character format. */
public class TextRange extends ParagraphBase {

    private String text = "";

    public TextRange(Document document) {
        super(document);
    }

    public TextRange(Document document, String text, CharacterFormat format) {
        super(document);
        // Null text is stored as "". A given format is used as is, not copied.
        this.text = text == null ? "" : text;
        // A null format keeps the format made by ParagraphBase.
        if (format != null) {
            setCharacterFormat(format);
        }
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Text_Range;
    }

    public String getText() {
        return text;
    }

    /** The text of the run; same as {@link #getText()}. */
    public String getRunText() {
        return text;
    }

    public void setText(String value) {
        text = value == null ? "" : value;
    }

    public boolean isInsertRevision() {
        return getCharacterFormat().isInsertRevision();
    }

    public boolean isDeleteRevision() {
        return getCharacterFormat().isDeleteRevision();
    }

    /** Takes the properties of the given format as the base of this run's format. */
    public void spr_____244(CharacterFormat format) {
        if (format != null) {
            // The given format is applied first and this run's own format second, into a new
            // format owned by this run; swapping the two calls changes which one is applied last.
            CharacterFormat merged = new CharacterFormat(this);
            format.spr_____877(merged);
            getCharacterFormat().spr_____877(merged);
            setCharacterFormat(merged);
        }
    }

    /**
     * Splits this run at the given index: a new run with the same format, holding the text before it,
     * is placed right before this run and returned; this run keeps the rest.
     */
    public TextRange spr_____2573(int index) {
        // The clone carries the format. With "Hello" and index 2, the head gets "He" and this run
        // keeps "llo". The index must be 0 to the length, or substring throws.
        TextRange head = (TextRange) deepClone();
        head.text = text.substring(0, index);
        text = text.substring(index);
        DocumentObject owner = getOwner();
        if (owner != null && owner.isComposite()) {
            // The position is read before the insert, so the head takes this run's old place and
            // this run moves one on. Without a composite owner, the head is returned but not
            // placed.
            int position = getIndexInOwner();
            ((com.zennonex.com.spire.doc.interfaces.ICompositeObject) owner).getChildObjects().insert(position, head);
        }
        return head;
    }

    /** The category of the first character of the given text: white space is SPECIAL. */
    public CharacterCategory getCharacterCategory(String text) {
        // Only the first character counts; null or empty text gives OTHER. SPACE_SEPARATOR also
        // catches the no-break spaces that isWhitespace leaves out.
        if (text != null && !text.isEmpty() && (Character.isWhitespace(text.charAt(0))
                || Character.getType(text.charAt(0)) == Character.SPACE_SEPARATOR)) {
            return CharacterCategory.SPECIAL;
        }
        return CharacterCategory.OTHER;
    }
}
