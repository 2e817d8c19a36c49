/*
 * Maps a shape outline's line style and dashing to one border style. A compound line style takes
 * precedence; otherwise the dashing decides, and Single is the fallback.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.LineDashing;
import com.zennonex.com.spire.doc.documents.BorderStyle;
import com.zennonex.com.spire.doc.documents.ShapeLineStyle;

/** The border style that draws a shape outline of the line style and dashing. */
public final class BorderStyleConverter {

    private BorderStyleConverter() {
    }

    /** Compound lines keep their kind; a single line takes its dashing (dots, dashes ...). */
    public static BorderStyle toBorderStyle(ShapeLineStyle style, LineDashing dashing) {
        // The style is checked first, so Thick_Thin with Dot dashing gives Thick_Thin_Small_Gap
        // and the dashing is ignored.
        if (style != null) {
            switch (style) {
                case Double:
                    return BorderStyle.Double;
                case Thick_Thin:
                    return BorderStyle.Thick_Thin_Small_Gap;
                case Thin_Thick:
                    return BorderStyle.Thin_Thick_Small_Gap;
                case Triple:
                    return BorderStyle.Triple;
                // Any style other than these four compound kinds falls through to the dashing
                // check.
                default:
                    break;
            }
        }
        // A null style and a null dashing together give Single.
        if (dashing == null) {
            return BorderStyle.Single;
        }
        switch (dashing) {
            case Dot:
            case Dot_GEL:
                return BorderStyle.Dot;
            case Dash:
            case Dash_GEL:
                return BorderStyle.Dash_Small_Gap;
            // Long_Dash_GEL takes the large-gap dash, while Dash and Dash_GEL take the small-gap
            // dash.
            case Long_Dash_GEL:
                return BorderStyle.Dash_Large_Gap;
            case Dash_Dot:
            case Dash_Dot_GEL:
            case Long_Dash_Dot_GEL:
                return BorderStyle.Dot_Dash;
            case Dash_Dot_Dot:
            case Long_Dash_Dot_Dot_GEL:
                return BorderStyle.Dot_Dot_Dash;
            // Any dashing not listed above draws as Single.
            default:
                return BorderStyle.Single;
        }
    }
}
