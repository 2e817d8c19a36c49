package com.zennonex.com.spire.doc.packages;

/** Small text tests and clean-ups used when reading shown text and matching font names. */
public final class TextUtils {

    private TextUtils() {
    }

    /** The text with leading and trailing white space removed (an operand between two strings). */
    public static String normalize(String text) {
        // Null gives empty. String.trim removes characters up to U+0020, unlike TextUtil.trim.
        return text == null ? "" : text.trim();
    }

    /** True when the text contains {@code part}, ignoring case. */
    public static boolean containsText(String text, String part) {
        if (text == null || part == null) {
            return false;
        }
        // Both sides are lower-cased with the default locale. An empty part always matches.
        return text.toLowerCase().contains(part.toLowerCase());
    }

    /** True when a font name carries the style word (such as Bold or Italic), ignoring case and spaces. */
    public static boolean hasStyleWord(String fontName, String styleWord) {
        if (fontName == null || styleWord == null) {
            return false;
        }
        // Spaces are dropped on both sides, so "Times New Roman Bold Italic" matches "BoldItalic".
        return containsText(fontName.replace(" ", ""), styleWord.replace(" ", ""));
    }
}
