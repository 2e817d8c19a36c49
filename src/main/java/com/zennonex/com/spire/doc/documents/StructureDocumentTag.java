/*
 * Models a block-level content control as a body region whose children live in an owned Body.
 * getChildObjects hands out that body's own collection, so changes made through either view reach
 * the same items. The properties start with a null type, and the kind starts as Standard. Cloning
 * replaces the body with a deep copy owned by the clone, so the two never share paragraphs.
 */
package com.zennonex.com.spire.doc.documents;

import com.zennonex.com.spire.doc.Body;
import com.zennonex.com.spire.doc.BodyRegion;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;
import com.zennonex.com.spire.doc.packages.TagKind;

/** A block-level content control: it holds paragraphs and tables. */
public class StructureDocumentTag extends BodyRegion implements IStructureDocument, ICompositeObject {

    private Body content;
    private SDTProperties properties;
    private TagKind kind = TagKind.Standard;

    public StructureDocumentTag(Document document) {
        super(document);
        content = new Body(document, this);
        // The type stays null until a caller sets one through getSDTProperties().
        properties = new SDTProperties(null);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Structure_Document_Tag;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public DocumentObjectCollection getChildObjects() {
        return content.getChildObjects();
    }

    /** The paragraphs and tables of the content control. */
    public Body getSDTContent() {
        return content;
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
        // Without this line, the clone's field would still point at the original's body; setOwner
        // makes the copy answer to this tag.
        content = (Body) ((StructureDocumentTag) original).content.deepClone();
        content.setOwner(this);
    }
}
