package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.HorizontalPosition;
import com.zennonex.com.spire.doc.RelativeHorizontalPosition;
import com.zennonex.com.spire.doc.RelativeVerticalPosition;
import com.zennonex.com.spire.doc.VerticalPosition;
import com.zennonex.com.spire.doc.documents.TextWrappingType;

/** Parsers of the values of the DrawingML anchor attributes and elements. */
public final class spruoaa {

    private spruoaa() {
    }

    /**
     * An exact, case-sensitive match; -1 when nothing matches, null included.
     */
    private static int indexOf(String value, String... names) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /** The horizontal base of a position (relativeFrom of positionH); column when unknown. */
    public static RelativeHorizontalPosition spr_____21469(String value) {
        // Index 2 (column), unknown values and null all reach the default, which is Column.
        switch (indexOf(value, "margin", "page", "column", "character", "leftMargin", "rightMargin",
                "insideMargin", "outsideMargin")) {
            case 0: return RelativeHorizontalPosition.Margin;
            case 1: return RelativeHorizontalPosition.Page;
            case 3: return RelativeHorizontalPosition.Character;
            case 4: return RelativeHorizontalPosition.Left_Margin_Area;
            case 5: return RelativeHorizontalPosition.Right_Margin_Area;
            case 6: return RelativeHorizontalPosition.Inner_Margin_Area;
            case 7: return RelativeHorizontalPosition.Outer_Margin_Area;
            default: return RelativeHorizontalPosition.Column;
        }
    }

    /** The vertical base of a position (relativeFrom of positionV); paragraph when unknown. */
    public static RelativeVerticalPosition spr_____21494(String value) {
        // Index 2 (paragraph), unknown values and null all reach the default, which is Paragraph.
        switch (indexOf(value, "margin", "page", "paragraph", "line", "topMargin", "bottomMargin",
                "insideMargin", "outsideMargin")) {
            case 0: return RelativeVerticalPosition.Margin;
            case 1: return RelativeVerticalPosition.Page;
            case 3: return RelativeVerticalPosition.Line;
            case 4: return RelativeVerticalPosition.Top_Margin_Area;
            case 5: return RelativeVerticalPosition.Bottom_Margin_Area;
            case 6: return RelativeVerticalPosition.Inner_Margin_Area;
            case 7: return RelativeVerticalPosition.Outer_Margin_Area;
            default: return RelativeVerticalPosition.Paragraph;
        }
    }

    /** A horizontal alignment (align of positionH); None when unknown. */
    public static HorizontalPosition spr_____21462(String value) {
        return StyleValueParser.parseHorizontalPosition(value);
    }

    /** A vertical alignment (align of positionV); None when unknown. */
    public static VerticalPosition spr___11703(String value) {
        return StyleValueParser.parseVerticalPosition(value);
    }

    /** The sides text wraps on (wrapText); both sides when unknown. */
    public static TextWrappingType spr_____21512(String value) {
        // bothSides (index 0), unknown values and null all give Both.
        switch (indexOf(value, "bothSides", "left", "right", "largest")) {
            case 1: return TextWrappingType.Left;
            case 2: return TextWrappingType.Right;
            case 3: return TextWrappingType.Largest;
            default: return TextWrappingType.Both;
        }
    }

    /** The base of a relative width (relativeFrom of sizeRelH) as its drawing code; margin (0) when unknown. */
    public static Integer spr_____21489(String value) {
        // The list position is the code: page 1, leftMargin 2, through outsideMargin 5. An unknown
        // value gives -1, which is raised to 0.
        return Math.max(0, indexOf(value, "margin", "page", "leftMargin", "rightMargin", "insideMargin",
                "outsideMargin"));
    }

    /** The base of a relative height (relativeFrom of sizeRelV) as its drawing code; margin (0) when unknown. */
    public static Integer spr_____21493(String value) {
        // The list position is the code: page 1, topMargin 2, bottomMargin 3, through
        // outsideMargin 5. An unknown value is raised from -1 to 0.
        return Math.max(0, indexOf(value, "margin", "page", "topMargin", "bottomMargin", "insideMargin",
                "outsideMargin"));
    }
}
