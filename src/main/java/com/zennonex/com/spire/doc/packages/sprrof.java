package com.zennonex.com.spire.doc.packages;

/** The settings a page renderer's render context is made with. */
public class sprrof {

    /**
     * Takes no arguments and sets nothing, so every instance holds no state.
     */
    public sprrof() {
    }
}
