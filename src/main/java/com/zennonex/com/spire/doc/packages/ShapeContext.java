package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;

/**
 * What the shape readers need from the reading of the part that holds the shapes: the document and
 * the reader, shape templates and links by id, the z-order, and the bytes of related parts. The part
 * reader gives the implementation.
 */
public abstract class ShapeContext {

    /** The document being read into. */
    public abstract Document getDocument();

    /** The reader of the part. */
    public abstract PropertyReader getReader();

    /** Reads the current element as part content (such as a paragraph) of the document. */
    public abstract void readCurrentElement();

    /** Keeps the properties of a shape template under its id. */
    public abstract void putShape(String id, ShapePropertySet properties);

    /** The properties of the shape template of the id, or null. */
    public abstract ShapePropertySet getShapeTemplate(String id);

    /** Records the shape under its element id, for the shapes that refer to it. */
    public abstract void linkShape(String id, ShapeBase shape);

    /** Adds the shape to those ordered by z-order. */
    public abstract void addZOrderShape(ShapeBase shape);

    /** The bytes of the part the relationship of the id points to, or null. */
    public abstract byte[] loadBytes(String relationshipId);

    /** Whether the image reference (such as the o:relid of v:imagedata) names a linked picture, kept outside the package. */
    public abstract boolean hasImageRef(String imageRef);

    /** The target of the linked picture the image reference names. */
    public abstract Object resolveImageRef(String imageRef);

    /** Reads the content of a text box into the shape. */
    public abstract void readTextBoxContent(ShapeBase shape);

    /** Reads the content of the text box the DrawingML reader stands on into the shape. */
    public abstract void readTextBoxContent(XmlReader reader, ShapeObject shape);
}
