/*
 * Gives an empty colour and an empty brush for every context, so shapes with this fill paint
 * nothing.
 */
package com.zennonex.com.spire.doc.packages;

/** A fill that paints nothing (noFill). */
public class NoFill extends FillFormat {

    @Override
    public ColorValue getColor(PropertiesCalculator.Context context) {
        return ColorValue.EMPTY;
    }

    @Override
    public Brush createBrush(PropertiesCalculator.Context context) {
        return emptyBrush();
    }
}
