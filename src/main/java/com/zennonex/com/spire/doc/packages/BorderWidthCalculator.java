package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.BorderStyle;
import com.zennonex.com.spire.doc.formatting.Border;

/** Works out the border a side of a shape gets from a style border and its padding. */
public final class BorderWidthCalculator {

    /** Width, in points, of a stroke that gives none. */
    private static final float DEFAULT_WIDTH = 0.75f;

    private BorderWidthCalculator() {
    }

    /**
     * The border of the side: the style border's line, width and colour (a single line of the
     * default width when the side has none), spaced from the text by the padding plus the extra space.
     */
    public static Border calculate(StyleBorders.Side side, double padding, int extraSpace) {
        Border result = new Border();
        // With no side, the border is a 0.75-point single line with no colour set.
        if (side == null) {
            result.setBorderType(BorderStyle.Single);
            result.setLineWidth(DEFAULT_WIDTH);
        } else {
            result.setBorderType(toStyle(side.getStyle()));
            result.setLineWidth(side.getWidth());
            result.setColorValue(side.getColor());
        }
        // Set in both branches. For example, padding 1.5 with extra space 4 gives a space of 5.5.
        result.setSpace((float) (padding + extraSpace));
        return result;
    }

    /**
     * Matches the code against the enum values. An unknown code falls back to Single rather than
     * failing.
     */
    private static BorderStyle toStyle(int code) {
        for (BorderStyle s : BorderStyle.values()) {
            if (s.getValue() == code) {
                return s;
            }
        }
        return BorderStyle.Single;
    }
}
