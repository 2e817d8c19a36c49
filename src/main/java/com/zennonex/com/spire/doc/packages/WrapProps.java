/*
 * Holds the fixed placement and wrap settings of a floating object: its wrap style and type,
 * horizontal alignment, the horizontal and vertical positions it is relative to, an inline flag,
 * and four margins. All fields are final and set once in the constructor. The margins array is
 * cloned, so the object has no setters and no state shared with its caller. The nested Owner class
 * carries one WrapProps and returns that same instance from both of its getters.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.RelativeHorizontalPosition;
import com.zennonex.com.spire.doc.RelativeVerticalPosition;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;

/** How a floating object is placed and how text wraps around it. */
public class WrapProps {
    private final TextWrappingStyle wrapStyle;
    private final WrapType wrapType;
    private final CellHorizontalAlign hAlign;
    private final RelativeHorizontalPosition horizontalRelative;
    private final RelativeVerticalPosition verticalRelative;
    private final boolean inline;
    private final int[] margins;

    /**
     * @param margins the distances kept from the text: left, top, right, bottom
     */
    public WrapProps(TextWrappingStyle wrapStyle, WrapType wrapType, CellHorizontalAlign hAlign,
            RelativeHorizontalPosition horizontalRelative, RelativeVerticalPosition verticalRelative,
            boolean inline, int[] margins) {
        this.wrapStyle = wrapStyle;
        this.wrapType = wrapType;
        this.hAlign = hAlign;
        this.horizontalRelative = horizontalRelative;
        this.verticalRelative = verticalRelative;
        this.inline = inline;
        // The copy means later writes to the caller's array do not change these margins. A null
        // array throws NullPointerException here, and an array shorter than four makes the
        // matching margin getter throw ArrayIndexOutOfBoundsException.
        this.margins = margins.clone();
    }

    public TextWrappingStyle getWrapStyle() {
        return wrapStyle;
    }

    public WrapType getWrapType() {
        return wrapType;
    }

    /** Whether text wraps around the object at all. */
    public boolean isEnabled() {
        // Both conditions must hold. For example, type Alpha with style Inline gives false. Only
        // the constant NONE is compared, so None, although it also stores 0, counts as enabled.
        return wrapType != WrapType.NONE && wrapStyle != TextWrappingStyle.Inline;
    }

    public CellHorizontalAlign getHAlign() {
        return hAlign;
    }

    public RelativeHorizontalPosition getHorizontalRelative() {
        return horizontalRelative;
    }

    public RelativeVerticalPosition getVerticalRelative() {
        return verticalRelative;
    }

    /** Whether the object sits in the line of the text. */
    public boolean isInline() {
        // This returns the flag passed in and does not look at wrapStyle, so it can differ from
        // getWrapStyle() == Inline.
        return inline;
    }

    public int getMarginLeft() {
        return margins[0];
    }

    public int getMarginTop() {
        return margins[1];
    }

    public int getMarginRight() {
        return margins[2];
    }

    public int getMarginBottom() {
        return margins[3];
    }

    /** An object with wrap settings. */
    public static final class Owner {
        private final WrapProps props;

        public Owner(WrapProps props) {
            this.props = props;
        }

        /**
         * This returns the same instance as getProps().
         */
        public WrapProps getWrapSettings() {
            return props;
        }

        public WrapProps getProps() {
            return props;
        }
    }
}
