/*
 * Holds the paragraph items inside an inline content control, whose owner is the
 * StructureDocumentTagInline passed in, and exposes those items as its child objects. Cloning
 * builds a fresh collection owned by the copy and fills it from the original's items with
 * copyFrom.
 */
package com.zennonex.com.spire.doc.documents;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.collections.ParagraphItemCollection;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;

/** The content of an inline content control: paragraph items. */
public class SDTInlineContent extends DocumentObject implements ICompositeObject {

    private ParagraphItemCollection items;

    public SDTInlineContent(Document document, StructureDocumentTagInline owner) {
        super(document);
        items = new ParagraphItemCollection(document, this);
        setOwner(owner);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        // Reports Structure_Document_Tag_Inline, because the enum has no separate kind for the
        // content.
        return DocumentObjectType.Structure_Document_Tag_Inline;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public DocumentObjectCollection getChildObjects() {
        return items;
    }

    @Override
    protected void cloneChildrenFrom(DocumentObject original) {
        items = new ParagraphItemCollection(getDocument(), this);
        items.copyFrom(((SDTInlineContent) original).items);
    }
}
