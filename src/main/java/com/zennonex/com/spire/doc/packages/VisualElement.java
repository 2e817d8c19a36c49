package com.zennonex.com.spire.doc.packages;

/** A drawing element that hands itself to a visitor. */
public abstract class VisualElement {

    /** Calls the visitor method for this kind of element. */
    public abstract void accept(ElementVisitor visitor);
}
