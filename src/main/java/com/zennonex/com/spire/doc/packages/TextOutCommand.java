/*
 * Wraps one text record as a draw command; the record is set once at construction and handed back
 * by the getter.
 */
package com.zennonex.com.spire.doc.packages;

/** Draws a text. */
public class TextOutCommand {
    private final TextRecord text;

    public TextOutCommand(TextRecord text) {
        this.text = text;
    }

    public TextRecord getText() {
        return text;
    }
}
