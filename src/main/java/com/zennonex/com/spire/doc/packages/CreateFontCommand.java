/*
 * Holds one FontRecord fixed at construction and hands the same reference back through getFont,
 * with no other logic.
 */
package com.zennonex.com.spire.doc.packages;

/** Creates and selects a font. */
public class CreateFontCommand {
    private final FontRecord font;

    public CreateFontCommand(FontRecord font) {
        this.font = font;
    }

    public FontRecord getFont() {
        return font;
    }
}
