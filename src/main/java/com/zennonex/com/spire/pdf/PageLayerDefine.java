package com.zennonex.com.spire.pdf;

/** An optional-content layer opened in a page's content stream: whether its content is shown. */
public class PageLayerDefine {
    /**
     * Fixed at construction, so a layer's display state never changes afterwards.
     */
    private final boolean displayed;

    public PageLayerDefine(boolean displayed) {
        this.displayed = displayed;
    }

    public boolean getDisplayed() {
        return displayed;
    }
}
