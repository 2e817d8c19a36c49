package com.zennonex.com.spire.doc.packages;

/** The font cache of a document: the fonts its pages have loaded, shared by the page renderers. */
public class sproyl extends FontCache {

    /**
     * All caching comes from FontCache. This class adds nothing to it.
     */
    public sproyl() {
    }
}
