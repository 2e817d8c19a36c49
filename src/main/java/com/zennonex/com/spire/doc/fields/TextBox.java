package com.zennonex.com.spire.doc.fields;

import com.zennonex.com.spire.doc.Body;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.ShapeType;

/** A text box: a shape that holds a body of paragraphs and tables. */
public class TextBox extends ShapeObject {

    private Body body;

    public TextBox(Document document) {
        super(document, ShapeType.Text_Box);
        // The Text_Box shape type comes from the constructor, and the body is made here, so
        // getBody is never null after construction.
        body = new Body(document, this);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Text_Box;
    }

    /** The paragraphs and tables of the text box. */
    public Body getBody() {
        return body;
    }

    /** The story type of the text of a text box. */
    @Override
    public int spr_____127() {
        return 5;
    }

    @Override
    protected void cloneChildrenFrom(DocumentObject original) {
        super.cloneChildrenFrom(original);
        // The clone gets its own copy of the body, tied to the clone rather than to the original.
        body = (Body) ((TextBox) original).body.deepClone();
        body.setOwner(this);
    }
}
