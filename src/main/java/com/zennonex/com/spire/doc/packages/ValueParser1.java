package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.TextDirection;

/** Parses the text direction value of a paragraph. */
public final class ValueParser1 {
    // parse matches on each keyword's position in this table: transitional names, then strict ones
    private static final KeywordTable keywords = new KeywordTable(
            "lrTb", "tbRl", "btLr", "lrTbV", "tbRlV", "tbLrV",
            "tb", "rl", "lr", "tbV", "rlV", "lrV");

    private ValueParser1() {
    }

    /** The text direction a value names; lines laid out top to bottom when the value is unknown. */
    public static TextDirection parse(String value) {
        // Each transitional keyword and the strict one six places after it give the same
        // direction; positions 0 ("lrTb") and 6 ("tb"), and any position not listed, fall to
        // Top_To_Bottom.
        switch (keywords.indexOf(value)) {
            case 1:
            case 7:
                return TextDirection.Right_To_Left;
            case 2:
            case 8:
                return TextDirection.Left_To_Right;
            case 3:
            case 9:
                return TextDirection.Top_To_Bottom_Rotated;
            case 4:
            case 10:
                return TextDirection.Right_To_Left_Rotated;
            case 5:
            case 11:
                return TextDirection.Left_To_Right_Rotated;
            default:
                return TextDirection.Top_To_Bottom;
        }
    }
}
