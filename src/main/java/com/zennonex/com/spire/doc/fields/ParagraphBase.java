package com.zennonex.com.spire.doc.fields;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;

/** Base of the items of a paragraph: each has its own character format. */
public abstract class ParagraphBase extends DocumentObject {

    private CharacterFormat characterFormat;

    protected ParagraphBase(Document document) {
        super(document);
        // Every item starts with its own format, so getCharacterFormat does not return null after
        // construction.
        characterFormat = new CharacterFormat(this);
    }

    public CharacterFormat getCharacterFormat() {
        return characterFormat;
    }

    /** Replaces the character format of this item by a copy of the given one. */
    public void applyCharacterFormat(CharacterFormat format) {
        // A new format owned by this item is filled from the given one; the given object stays
        // with its own owner.
        CharacterFormat copy = new CharacterFormat(this);
        format.spr_____877(copy);
        characterFormat = copy;
    }

    protected void setCharacterFormat(CharacterFormat format) {
        // The given object is used as is, not copied, and its owner becomes this item.
        characterFormat = format;
        characterFormat.setOwner(this);
    }

    /** The nearest paragraph that holds this item, or null. */
    public Paragraph getParagraph() {
        DocumentObject owner = getOwner();
        // Climbs past owners that are not paragraphs; returns null once the chain ends without
        // one.
        while (owner != null && !(owner instanceof Paragraph)) {
            owner = owner.getOwner();
        }
        return (Paragraph) owner;
    }

    /** Same as {@link #getParagraph()}. */
    public Paragraph getOwnerParagraph() {
        return getParagraph();
    }

    /** Same as {@link #getParagraph()}. */
    public Paragraph findOwnerParagraph() {
        return getParagraph();
    }

    @Override
    protected void cloneChildrenFrom(DocumentObject original) {
        // The clone gets a format object owned by itself instead of sharing the original's.
        CharacterFormat copy = (CharacterFormat) ((ParagraphBase) original).characterFormat.spr____166();
        copy.setOwner(this);
        characterFormat = copy;
    }
}
