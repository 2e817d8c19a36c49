package com.zennonex.com.spire.doc.packages;

/** The soft mask of a graphics state while the page renderer applies it. */
public class sprqh {

    public sprqh() {
    }
}
