package com.zennonex.com.spire.doc.packages;

/** Receives the text a font has decoded so far, to draw it before the position moves on. */
public interface TextRenderer {

    /**
     * Called with the text decoded so far, before the text position moves on.
     */
    void renderText(String tokenType, FontInfo fontInfo, String text, boolean add);
}
