/*
 * Turns the text of VML positioning style values into the alignment and relative-position enums of
 * the document model, or into integer drawing codes for width and height. Every parser passes the
 * value and its own keyword list to indexOf and maps the keyword's place in that list to a result,
 * so reordering a list changes what each keyword means. Values are trimmed but compared with case
 * kept, so an unknown, misspelt or differently cased value takes that parser's fallback. The class
 * holds no state.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.HorizontalPosition;
import com.zennonex.com.spire.doc.RelativeHorizontalPosition;
import com.zennonex.com.spire.doc.RelativeVerticalPosition;
import com.zennonex.com.spire.doc.VerticalPosition;

/** Parsers of the values of the positioning properties of a VML shape's style (mso-position-*, mso-*-relative). */
public final class StyleValueParser {

    /**
     * Only static parsers; never instantiated.
     */
    private StyleValueParser() {
    }

    /**
     * Position of the trimmed value among names by exact, case-sensitive match, or -1 when absent;
     * null is read as empty rather than throwing, so " center " gives 1 but "Center" gives -1.
     */
    private static int indexOf(String value, String... names) {
        String s = value == null ? "" : value.trim();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(s)) {
                return i;
            }
        }
        return -1;
    }

    /** mso-position-horizontal: left, center, right, inside, outside; None (absolute) otherwise. */
    public static HorizontalPosition parseHorizontalPosition(String value) {
        switch (indexOf(value, "left", "center", "right", "inside", "outside")) {
            case 0: return HorizontalPosition.Left;
            case 1: return HorizontalPosition.Center;
            case 2: return HorizontalPosition.Right;
            case 3: return HorizontalPosition.Inside;
            case 4: return HorizontalPosition.Outside;
            default: return HorizontalPosition.None;
        }
    }

    /** mso-position-vertical: top, center, bottom, inside, outside; None (absolute) otherwise. */
    public static VerticalPosition parseVerticalPosition(String value) {
        switch (indexOf(value, "top", "center", "bottom", "inside", "outside")) {
            case 0: return VerticalPosition.Top;
            case 1: return VerticalPosition.Center;
            case 2: return VerticalPosition.Bottom;
            case 3: return VerticalPosition.Inside;
            case 4: return VerticalPosition.Outside;
            default: return VerticalPosition.None;
        }
    }

    /** mso-position-horizontal-relative; the column (text) otherwise. */
    public static RelativeHorizontalPosition parseHorizontalRelative(String value) {
        switch (indexOf(value, "margin", "page", "text", "char", "left-margin-area", "right-margin-area",
                "inner-margin-area", "outer-margin-area")) {
            case 0: return RelativeHorizontalPosition.Margin;
            case 1: return RelativeHorizontalPosition.Page;
            // Index 2, "text", has no case of its own and falls to the default, Column, just like
            // an unknown value.
            case 3: return RelativeHorizontalPosition.Character;
            case 4: return RelativeHorizontalPosition.Left_Margin_Area;
            case 5: return RelativeHorizontalPosition.Right_Margin_Area;
            case 6: return RelativeHorizontalPosition.Inner_Margin_Area;
            case 7: return RelativeHorizontalPosition.Outer_Margin_Area;
            default: return RelativeHorizontalPosition.Column;
        }
    }

    /** mso-position-vertical-relative; the given default for another value. */
    public static RelativeVerticalPosition parseVerticalRelative(String value, RelativeVerticalPosition defaultValue) {
        switch (indexOf(value, "margin", "page", "text", "line", "top-margin-area", "bottom-margin-area",
                "inner-margin-area", "outer-margin-area")) {
            case 0: return RelativeVerticalPosition.Margin;
            case 1: return RelativeVerticalPosition.Page;
            // Unlike the horizontal parser, "text" maps to Paragraph here; values outside the list
            // return the caller's defaultValue, which may be null.
            case 2: return RelativeVerticalPosition.Paragraph;
            case 3: return RelativeVerticalPosition.Line;
            case 4: return RelativeVerticalPosition.Top_Margin_Area;
            case 5: return RelativeVerticalPosition.Bottom_Margin_Area;
            case 6: return RelativeVerticalPosition.Inner_Margin_Area;
            case 7: return RelativeVerticalPosition.Outer_Margin_Area;
            default: return defaultValue;
        }
    }

    /** mso-width-relative as its drawing code (margin 0, page 1, left 2, right 3, inner 4, outer 5 margin area). */
    public static Integer parseWidthRelative(String value) {
        // Math.max turns the -1 of an unknown or null value into 0, so "page" gives 1 but "foo"
        // gives the margin code 0.
        return Math.max(0, indexOf(value, "margin", "page", "left-margin-area", "right-margin-area",
                "inner-margin-area", "outer-margin-area"));
    }

    /** mso-height-relative as its drawing code (margin 0, page 1, top 2, bottom 3, inner 4, outer 5 margin area). */
    public static Integer parseHeightRelative(String value) {
        // Works as the width parser does, unknown giving 0, with top and bottom area keywords in
        // place of left and right.
        return Math.max(0, indexOf(value, "margin", "page", "top-margin-area", "bottom-margin-area",
                "inner-margin-area", "outer-margin-area"));
    }
}
