package com.zennonex.com.spire.doc.packages;

/** Receives the text a page renderer's font has decoded so far, to draw it before the position moves on. */
public interface sprpvh extends TextRenderer {

    void spr___19597(String tokenType, sprpbg structure, String decodedText, boolean add);

    @Override
    default void renderText(String tokenType, FontInfo fontInfo, String text, boolean add) {
        spr___19597(tokenType, (sprpbg) fontInfo, text, add);
    }
}
