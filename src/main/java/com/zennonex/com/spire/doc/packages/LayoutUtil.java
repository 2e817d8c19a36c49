package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.FootnoteType;
import com.zennonex.com.spire.doc.documents.HeaderFooterType;

/** Layout look-ups of floating objects. */
public class LayoutUtil {

    /** Where the object of the anchor was laid out, or null when it has not been. */
    public static LayoutInfo findLayout(AnchorItem anchor) {
        return anchor.getLayoutInfo();
    }

    /** The story type of a header (2) or footer (3). */
    public static int headerFooterStoryType(HeaderFooterType type) {
        // The three footer kinds map to 3 and every other type to 2; a null type throws
        // NullPointerException.
        switch (type) {
        case Footer_Even:
        case Footer_Odd:
        case Footer_First_Page:
            return 3;
        default:
            return 2;
        }
    }

    /** The story type of a footnote (6) or endnote (7). */
    public static int footnoteStoryType(FootnoteType type) {
        // Every type but Endnote maps to 6, null included.
        return type == FootnoteType.Endnote ? 7 : 6;
    }

    /** Whether the font name is the given one, case aside. */
    public static boolean isFontNamed(String name, String fontName) {
        // A null font name gives false, as does a null name.
        return fontName != null && fontName.equalsIgnoreCase(name);
    }
}
