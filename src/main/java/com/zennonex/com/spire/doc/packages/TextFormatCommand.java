/*
 * Carries one font-options value, fixed at construction, as a command setting text layout.
 */
package com.zennonex.com.spire.doc.packages;

/** Sets the text layout options. */
public class TextFormatCommand {
    private final FontOptions options;

    public TextFormatCommand(FontOptions options) {
        this.options = options;
    }

    public FontOptions getOptions() {
        return options;
    }
}
