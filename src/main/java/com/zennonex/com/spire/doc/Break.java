package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.documents.BreakType;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.fields.ParagraphBase;
import com.zennonex.com.spire.doc.fields.TextRange;

/** A page, column or line break in a paragraph. */
public class Break extends ParagraphBase {

    private final BreakType breakType;
    private TextRange textRange;

    public Break(Document document, BreakType type) {
        super(document);
        this.breakType = type;
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Break;
    }

    public BreakType getBreakType() {
        return breakType;
    }

    public boolean isPageBreak() {
        return breakType == BreakType.Page_Break;
    }

    /** The character that stands for the break in text. */
    public String getBreakText() {
        return breakType == BreakType.Page_Break ? "\f" : "\u000b";
    }

    /** A run holding the break character, with the format of the break, placed where the break is. */
    public TextRange getParagraphItem() {
        if (textRange == null) {
            textRange = new TextRange(getDocument(), getBreakText(), null);
            textRange.applyCharacterFormat(getCharacterFormat());
        }
        textRange.setOwner(getOwner());
        return textRange;
    }

    /** Hands back a hidden string. */
    public static String getString(String value) {
        return value;
    }
}
