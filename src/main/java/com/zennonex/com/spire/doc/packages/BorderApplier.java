/*
 * Copies the border type, line width and space from source to target; the colour is copied only
 * when the source has one, so otherwise the target keeps its own.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.Border;

/** Copies a computed border onto a border of a shape. */
public final class BorderApplier {

    private BorderApplier() {
    }

    public static void apply(Border target, Border source) {
        target.setBorderType(source.getBorderType());
        target.setLineWidth(source.getLineWidth());
        if (source.getColorValue() != null) {
            target.setColorValue(source.getColorValue());
        }
        target.setSpace(source.getSpace());
    }
}
