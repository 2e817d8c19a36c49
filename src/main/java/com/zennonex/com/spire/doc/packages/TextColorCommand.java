/*
 * Carries one AWT colour, fixed at construction, as a command setting text colour.
 */
package com.zennonex.com.spire.doc.packages;

/** Sets the text colour. */
public class TextColorCommand {
    private final java.awt.Color color;

    public TextColorCommand(java.awt.Color color) {
        this.color = color;
    }

    public java.awt.Color getColor() {
        return color;
    }
}
