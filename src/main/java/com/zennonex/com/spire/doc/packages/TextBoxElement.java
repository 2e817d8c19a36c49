package com.zennonex.com.spire.doc.packages;

/** A text box an element of layout nodes stands for. */
public class TextBoxElement extends ParentElement {

    public TextBoxElement(Object source) {
        // The source is passed to the parent element unchanged; nothing else is stored.
        super(source);
    }
}
