package com.zennonex.com.spire.doc;

/** An item of a body: a paragraph, a table or a content control. */
public abstract class BodyRegion extends DocumentObject {

    protected BodyRegion() {
    }

    protected BodyRegion(Document document) {
        super(document);
    }

    /** A copy of this item and its content. */
    @Override
    public BodyRegion deepClone() {
        return (BodyRegion) super.deepClone();
    }

    /** The body that holds this item, or null. */
    public Body getOwnerTextBody() {
        DocumentObject owner = getOwner();
        // Walks up past every owner that is not a Body; null when none is above.
        while (owner != null && !(owner instanceof Body)) {
            owner = owner.getOwner();
        }
        return (Body) owner;
    }

    /** The body that holds this item; same as {@link #getOwnerTextBody()}. */
    public Body ownerTextBody() {
        return getOwnerTextBody();
    }

    /** The section this item is in, or null. */
    public Section getOwnerSection() {
        DocumentObject owner = getOwner();
        // The same walk, stopping at the nearest Section; null when none is above.
        while (owner != null && !(owner instanceof Section)) {
            owner = owner.getOwner();
        }
        return (Section) owner;
    }
}
