/*
 * Carries one colour, fixed at construction, for the command that sets the background colour.
 */
package com.zennonex.com.spire.doc.packages;

/** Sets the background colour. */
public class BackgroundColorCommand {
    private final java.awt.Color color;

    public BackgroundColorCommand(java.awt.Color color) {
        this.color = color;
    }

    public java.awt.Color getColor() {
        return color;
    }
}
