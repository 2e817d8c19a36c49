package com.zennonex.com.spire.doc.fields.omath;

import com.zennonex.com.spire.doc.packages.Graphics;
import com.zennonex.com.spire.doc.packages.MathRenderer;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.fields.ParagraphBase;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;

/** An equation: a tree of math objects. */
public class OfficeMath extends ParagraphBase implements ICompositeObject {

    private DocumentObjectCollection<DocumentObject> children;
    private DocumentObject mathParent;
    private boolean displayMode;

    public OfficeMath(Document document) {
        super(document);
        // The list is created with this equation as its owner, so every object added through
        // appendChild belongs to it.
        children = new DocumentObjectCollection<DocumentObject>(document, this);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Office_Math;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public DocumentObjectCollection getChildObjects() {
        return children;
    }

    /** Adds a math object at the end and returns it. */
    public DocumentObject appendChild(DocumentObject child) {
        children.add(child);
        return child;
    }

    /** True when the equation is shown on its own line. */
    public boolean isDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(boolean value) {
        displayMode = value;
    }

    /** The object this equation stands for when it is a copy made for layout. */
    public DocumentObject getMathParent() {
        // Falls back to the owner when no math parent was set, so this returns null only when both
        // are null.
        return mathParent != null ? mathParent : getOwner();
    }

    public void setMathParent(DocumentObject value) {
        mathParent = value;
    }

    @Override
    protected void cloneChildrenFrom(DocumentObject original) {
        super.cloneChildrenFrom(original);
        // A fresh list owned by the copy is built before copying, so the copy does not hold the
        // original's list.
        children = new DocumentObjectCollection<DocumentObject>(getDocument(), this);
        children.copyFrom(((OfficeMath) original).children);
    }

    private MathRenderer.MathLayout layoutInfo;

    /** Keeps the layout the renderer made of the equation. */
    public void setRendered(MathRenderer.MathLayout value) {
        layoutInfo = value;
    }

    /** The layout of the equation, made on first use. */
    public MathRenderer.MathLayout getLayoutInfo() {
        // The layout is made once and kept; it is not rebuilt when the children change. Passing
        // null to setRendered makes the next call render it again.
        if (layoutInfo == null) {
            layoutInfo = new MathRenderer().render(this);
        }
        return layoutInfo;
    }

    /** Draws the equation onto the surface; fillBackground paints its box white first. */
    public void setImage(Graphics g, boolean fillBackground) {
        // Renders the equation first if no layout is kept yet.
        MathRenderer.draw(getLayoutInfo(), g, fillBackground);
    }
}
