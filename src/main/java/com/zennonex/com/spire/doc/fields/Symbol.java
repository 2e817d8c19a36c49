package com.zennonex.com.spire.doc.fields;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;

/** A character of a symbol font. */
public class Symbol extends ParagraphBase {

    /**
     * 0 until set.
     */
    private int characterCode;
    private String fontName;

    public Symbol(Document document) {
        super(document);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Symbol;
    }

    public int getCharacterCode() {
        return characterCode;
    }

    public void setCharacterCode(int value) {
        characterCode = value;
    }

    /** The font of the symbol; when none is set, the font of its character format. */
    public String getFontName() {
        // Only a null font name falls back to the font of the run's character format.
        return fontName != null ? fontName : getCharacterFormat().getFontName();
    }

    public void setFontName(String value) {
        fontName = value;
    }
}
