package com.zennonex.com.spire.doc.fields;

import com.zennonex.com.spire.doc.Body;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.FootnoteType;
import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;

/** A footnote or endnote: the reference mark in the text and the note text. */
public class Footnote extends ParagraphBase implements ICompositeObject {

    private FootnoteType footnoteType;
    private Body textBody;

    public Footnote(Document document) {
        // A note made without a type is a footnote.
        this(document, FootnoteType.Footnote);
    }

    public Footnote(Document document, FootnoteType type) {
        super(document);
        footnoteType = type;
        // Every note gets its body at construction, so getTextBody and getChildObjects have a body
        // to use from the start.
        textBody = new Body(document, this);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Footnote;
    }

    public FootnoteType getFootnoteType() {
        return footnoteType;
    }

    public void setFootnoteType(FootnoteType value) {
        footnoteType = value;
    }

    /** The paragraphs of the note text. */
    public Body getTextBody() {
        return textBody;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public DocumentObjectCollection getChildObjects() {
        // These are the children of the note body, not of the note, so adding through this
        // collection adds note text.
        return textBody.getChildObjects();
    }

    /** Makes the note ready to be written: an empty note gets one paragraph. */
    public void spr_____455() {
        // Only an empty note gets a paragraph, so calling this again adds nothing more.
        if (textBody.getItems().getCount() == 0) {
            textBody.getItems().add(new com.zennonex.com.spire.doc.documents.Paragraph(getDocument()));
        }
    }

    /** The story type of the note text: 2 for footnotes, 3 for endnotes. */
    @Override
    public int spr_____127() {
        // Any type other than Endnote, null included, is treated as a footnote here.
        return footnoteType == FootnoteType.Endnote ? 3 : 2;
    }

    @Override
    protected void cloneChildrenFrom(DocumentObject original) {
        // Runs first so the clone also gets its own copy of the character format.
        super.cloneChildrenFrom(original);
        // The clone gets its own copy of the note text rather than sharing the original's body.
        textBody = (Body) ((Footnote) original).textBody.deepClone();
        // The copied body is tied to the clone, not to the original note.
        textBody.setOwner(this);
    }
}
