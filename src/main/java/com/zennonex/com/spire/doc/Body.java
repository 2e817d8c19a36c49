/*
 * A document object that holds an ordered collection of paragraphs, tables and content controls.
 * getItems, getBodyItems and getChildObjects all return that same collection, and the first and
 * last child are read from it. Cloning gives the copy its own new collection, filled from the
 * original's.
 */
package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;

/** A story of text: a list of paragraphs, tables and content controls. */
public class Body extends DocumentObject implements ICompositeObject {

    private DocumentObjectCollection<BodyRegion> items;

    public Body(Document document) {
        super(document);
        items = new DocumentObjectCollection<BodyRegion>(document, this);
    }

    public Body(Document document, DocumentObject owner) {
        this(document);
        // Chains to the one-argument constructor first, so the item collection exists before the
        // owner is set.
        setOwner(owner);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Body;
    }

    /** The paragraphs, tables and content controls of this body. */
    @SuppressWarnings({ "rawtypes" })
    public DocumentObjectCollection<BodyRegion> getItems() {
        return items;
    }

    @SuppressWarnings({ "rawtypes" })
    @Override
    public DocumentObjectCollection getChildObjects() {
        return items;
    }

    /** The paragraphs, tables and content controls of this body. */
    @SuppressWarnings({ "rawtypes" })
    public DocumentObjectCollection<BodyRegion> getBodyItems() {
        return items;
    }

    public DocumentObject getFirstChild() {
        return items.getFirstItem();
    }

    public DocumentObject getLastChild() {
        return items.getLastItem();
    }

    @Override
    protected void cloneChildrenFrom(DocumentObject original) {
        // A new collection is made before copying, so the clone and the original do not share one
        // item list.
        items = new DocumentObjectCollection<BodyRegion>(getDocument(), this);
        items.copyFrom(((Body) original).items);
    }
}
