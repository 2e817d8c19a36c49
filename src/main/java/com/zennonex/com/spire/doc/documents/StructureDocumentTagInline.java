/*
 * Models an inline content control as a paragraph item whose child items sit in an owned
 * SDTInlineContent. That content is reached either through getSDTContent or through
 * getChildObjects, which returns the content's collection. The properties object is fixed for the
 * life of the control and starts with a null type; the kind starts as Standard. Cloning first lets
 * the base class copy its own children, then swaps in a deep copy of the content.
 */
package com.zennonex.com.spire.doc.documents;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.fields.ParagraphBase;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;
import com.zennonex.com.spire.doc.packages.TagKind;

/** An inline content control: it holds paragraph items through its content. */
public class StructureDocumentTagInline extends ParagraphBase implements IStructureDocument, ICompositeObject {

    private SDTInlineContent content;
    private final SDTProperties properties = new SDTProperties(null);
    private TagKind kind = TagKind.Standard;

    public StructureDocumentTagInline(Document document) {
        super(document);
        content = new SDTInlineContent(document, this);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Structure_Document_Tag_Inline;
    }

    public SDTInlineContent getSDTContent() {
        return content;
    }

    /** The items of the content. */
    @SuppressWarnings("rawtypes")
    @Override
    public DocumentObjectCollection getChildObjects() {
        return content.getChildObjects();
    }

    public SDTProperties getSDTProperties() {
        return properties;
    }

    public TagKind getKind() {
        return kind;
    }

    public void setKind(TagKind value) {
        kind = value;
    }

    /** Content controls of this model carry no data binding, so the content stays as it is. */
    @Override
    public void updateDataBinding() {
    }

    @Override
    protected void cloneChildrenFrom(DocumentObject original) {
        super.cloneChildrenFrom(original);
        // Without the deep copy and the new owner, the clone would share the original's items, and
        // those items would report the original as their owner.
        content = (SDTInlineContent) ((StructureDocumentTagInline) original).content.deepClone();
        content.setOwner(this);
    }
}
