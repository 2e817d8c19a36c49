package com.zennonex.com.spire.doc.packages;

/** A style sheet selector: tells whether an element matches it. */
public abstract class sprvmm {

    /** Whether the element of the context matches this selector. */
    public boolean spr___12379(sprfwn e) {
        // Only forwards the call. Subclasses supply the rule through spr___12377.
        return spr___12377(e);
    }

    /** The matching rule of this selector. */
    public abstract boolean spr___12377(sprfwn e);

    /** The selector as style sheet text. */
    public abstract String spr___10516();

    @Override
    public String toString() {
        return spr___10516();
    }
}
