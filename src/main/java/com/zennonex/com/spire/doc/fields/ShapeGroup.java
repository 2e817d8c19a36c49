package com.zennonex.com.spire.doc.fields;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.ShapeType;

/** A group of shapes, which are its children. */
public class ShapeGroup extends ShapeObject {

    /**
     * Not a canvas unless setCanvas(true) is called.
     */
    private boolean canvas;
    /**
     * True by default; only setGroup(false) clears it.
     */
    private boolean group = true;

    public ShapeGroup(Document document) {
        super(document, ShapeType.Group);
    }

    /** A group of the given document part, to be added to the given owner. */
    public ShapeGroup(Document document, Object part, DocumentObject owner) {
        super(document, part, owner);
        // The part constructor of ShapeObject sets no shape type, so it is set here.
        setShapeType(ShapeType.Group);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Shape_Group;
    }

    /** True for a drawing canvas, a group that draws its own background. */
    @Override
    public boolean isCanvas() {
        return canvas;
    }

    public void setCanvas(boolean value) {
        canvas = value;
    }

    /** True for a group of shapes (a canvas may be read without group data). */
    @Override
    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean value) {
        group = value;
    }

    /** The story type of the text of the shapes of a group. */
    @Override
    public int spr_____127() {
        // Same story type as ShapeObject and TextBox.
        return 5;
    }
}
