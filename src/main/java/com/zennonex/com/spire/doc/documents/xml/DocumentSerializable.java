package com.zennonex.com.spire.doc.documents.xml;

import com.zennonex.com.spire.doc.Document;

/**
 * Base of the objects of the document model that are read from and written to document parts.
 * Keeps the object that owns this one.
 */
public abstract class DocumentSerializable implements Cloneable {

    private DocumentSerializable ownerBase;

    protected DocumentSerializable() {
    }

    protected DocumentSerializable(DocumentSerializable owner) {
        this.ownerBase = owner;
    }

    protected DocumentSerializable(Document document, DocumentSerializable owner) {
        // A null owner falls back to the document, so such objects can still reach it through
        // getDocument.
        this.ownerBase = owner != null ? owner : document;
    }

    /** The object that holds this one, or null. */
    public DocumentSerializable getOwner() {
        return ownerBase;
    }

    /** The object that holds this one; same as {@link #getOwner()}. */
    public DocumentSerializable getParent() {
        return getOwner();
    }

    protected void setOwnerBase(DocumentSerializable owner) {
        this.ownerBase = owner;
    }

    /** The document this object belongs to, as its owner knows it. */
    public Document getDocument() {
        // A document is its own document, which ends the walk up the owners.
        if (this instanceof Document) {
            return (Document) this;
        }
        DocumentSerializable owner = getOwner();
        // Stops at a null owner or one that owns itself, so an unowned object gives null and a
        // self-owned one does not recurse forever.
        return owner == null || owner == this ? null : owner.getDocument();
    }

    /** A shallow copy of this object. */
    public Object cloneSelf() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
