package com.zennonex.com.spire.doc.packages;

/** The state shared by the selectors of one validation: the element last selected. */
public class SelectionContext {

    /**
     * Public and mutable: every selector holding this context sees and changes the same element.
     */
    public Item selected;
}
