package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;
import com.zennonex.com.spire.doc.interfaces.IDocumentObject;
import com.zennonex.com.spire.doc.packages.TextPosition;

/**
 * Base of every node of the document tree: knows its document and its owner, and finds its
 * siblings through the owner's child collection.
 */
public abstract class DocumentObject extends DocumentSerializable implements IDocumentObject {

    private Document document;
    private DocumentObject owner;

    protected DocumentObject() {
    }

    protected DocumentObject(Document document) {
        this.document = document;
    }

    protected DocumentObject(Document document, DocumentObject owner) {
        this.document = document;
        setOwner(owner);
    }

    @Override
    public Document getDocument() {
        // A Document answers itself even before setDocument has run.
        if (document == null && this instanceof Document) {
            return (Document) this;
        }
        // An unset document is looked up through the owner chain on every call; it is not stored.
        if (document == null && owner != null) {
            return owner.getDocument();
        }
        return document;
    }

    protected void setDocument(Document document) {
        this.document = document;
    }

    @Override
    public DocumentObject getOwner() {
        return owner;
    }

    /** Sets the owner; called by the collection that takes this object. */
    public void setOwner(DocumentObject owner) {
        this.owner = owner;
        // The base class is told as well, so both views of the owner stay the same.
        setOwnerBase(owner);
        // The document is copied from the owner only when none is set; the first document an
        // object gets is kept when it moves.
        if (owner != null && document == null) {
            document = owner.getDocument();
        }
    }

    /** The owner, as the parent node of the tree. */
    public DocumentObject getParent() {
        return owner;
    }

    /** The owner of this object. */
    public DocumentObject getParentObject() {
        return owner;
    }

    /** The nearest object that holds this one. */
    public DocumentObject getContainer() {
        return owner;
    }

    @Override
    public abstract DocumentObjectType getDocumentObjectType();

    @Override
    public boolean isComposite() {
        return this instanceof ICompositeObject;
    }

    /** The children of a composite object, or null. */
    protected DocumentObjectCollection<?> childrenOrNull() {
        return isComposite() ? ((ICompositeObject) this).getChildObjects() : null;
    }

    /** The nearest owner of the given type, or null. */
    public DocumentObject getAncestor(DocumentObjectType type) {
        DocumentObject current = owner;
        while (current != null) {
            if (current.getDocumentObjectType() == type) {
                return current;
            }
            current = current.getOwner();
        }
        return null;
    }

    /** The children of this object; an empty collection for an object that holds none. */
    @SuppressWarnings("rawtypes")
    public DocumentObjectCollection getChildObjects() {
        DocumentObjectCollection<?> children = childrenOrNull();
        // A non-composite object gets a new empty collection on each call; adding to it changes
        // nothing.
        return children != null ? children : new DocumentObjectCollection<DocumentObject>();
    }

    /** The children of the given type, or with deep also their descendants of that type. */
    public com.zennonex.com.spire.ms.System.Collections.Generic.List<DocumentObject> getChildrenOfType(
            DocumentObjectType type, boolean deep) {
        com.zennonex.com.spire.ms.System.Collections.Generic.List<DocumentObject> result =
                new com.zennonex.com.spire.ms.System.Collections.Generic.List<DocumentObject>();
        collectChildren(type, deep, result);
        return result;
    }

    private void collectChildren(DocumentObjectType type, boolean deep, java.util.List<DocumentObject> result) {
        DocumentObjectCollection<?> children = childrenOrNull();
        if (children == null) {
            return;
        }
        // Depth first and in document order; with deep, the children of a match are searched as
        // well.
        for (int i = 0; i < children.getCount(); i++) {
            DocumentObject child = children.get(i);
            if (child.getDocumentObjectType() == type) {
                result.add(child);
            }
            if (deep) {
                child.collectChildren(type, deep, result);
            }
        }
    }

    /** The index of this object among its owner's children, or -1. */
    public int getIndexInOwner() {
        if (owner == null) {
            return -1;
        }
        DocumentObjectCollection<?> siblings = owner.childrenOrNull();
        // Gives -1 when the owner holds no children or does not list this object.
        return siblings == null ? -1 : siblings.indexOf(this);
    }

    public DocumentObject getNextSibling() {
        int index = getIndexInOwner();
        if (index < 0) {
            return null;
        }
        // A non-negative index means the owner is composite, so siblings is not null here.
        DocumentObjectCollection<?> siblings = owner.childrenOrNull();
        return index + 1 < siblings.getCount() ? siblings.get(index + 1) : null;
    }

    public DocumentObject getPreviousSibling() {
        int index = getIndexInOwner();
        // index > 0 rules out both -1 and the first child.
        return index > 0 ? owner.childrenOrNull().get(index - 1) : null;
    }

    /** The next item of the same owner. */
    public DocumentObject getNextItem() {
        return getNextSibling();
    }

    /** The position before this object, or before its first child for a composite object. */
    public TextPosition getStartPosition() {
        DocumentObjectCollection<?> children = childrenOrNull();
        if (children != null && children.getCount() > 0) {
            // Goes down to the first leaf; an empty composite gives the position before itself.
            return children.get(0).getStartPosition();
        }
        return TextPosition.beforeObject(this);
    }

    /** The position after this object, or after its last child for a composite object. */
    public TextPosition getEndPosition() {
        DocumentObjectCollection<?> children = childrenOrNull();
        if (children != null && children.getCount() > 0) {
            return children.get(children.getCount() - 1).getEndPosition();
        }
        return TextPosition.afterObject(this);
    }

    /** Removes this object from its owner. */
    public void spr___9137() {
        // Removing from the owner's children comes first; setOwner(null) then detaches this object
        // but leaves its document set.
        if (owner != null) {
            DocumentObjectCollection<?> siblings = owner.childrenOrNull();
            if (siblings != null) {
                siblings.remove(this);
            }
        }
        setOwner(null);
    }

    /** Adds a shape as the last child of this object. */
    public void spr_____173(ShapeObject shape) {
        DocumentObjectCollection<?> children = childrenOrNull();
        if (children == null) {
            // Only an object that holds children can take a shape.
            throw new UnsupportedOperationException();
        }
        addChild(children, shape);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private static void addChild(DocumentObjectCollection children, DocumentObject child) {
        // The raw collection lets a ShapeObject be added to a collection of any element type; the
        // element type is not checked here.
        children.add(child);
    }

    /** The story type of the text this object is in: 1 for the main text. */
    public int spr_____127() {
        // Walks up to the root, where the number 1 is used, unless an owner such as a HeaderFooter
        // answers with its own number.
        return owner == null ? 1 : owner.spr_____127();
    }

    /** A copy of this object and, for a composite object, of all its children. */
    public DocumentObject deepClone() {
        DocumentObject copy = (DocumentObject) cloneSelf();
        // The copy starts detached from any owner but keeps the document of the original.
        copy.owner = null;
        copy.setOwnerBase(null);
        // Children are copied only after the copy is detached, by classes that override
        // cloneChildrenFrom.
        copy.cloneChildrenFrom(this);
        return copy;
    }

    /** Gives a fresh copy the copied content of the original; objects holding children override. */
    protected void cloneChildrenFrom(DocumentObject original) {
    }

    /** A copy of this object and its children. */
    public DocumentObject clone() {
        return deepClone();
    }
}
