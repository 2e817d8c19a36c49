/*
 * Static helpers that append to or edit a StringBuilder in place and hand back the same builder,
 * so calls chain.
 */
package com.zennonex.com.spire.doc.packages;

/** Appending to string builders. */
public final class sprgyt {
    private sprgyt() {
    }

    /** Appends a line break. */
    public static StringBuilder spr__〧_2(StringBuilder sb) {
        // Always CR LF, whatever the platform.
        return sb.append("\r\n");
    }

    /** Replaces every occurrence of oldText by newText. */
    public static StringBuilder spr_〧_65(StringBuilder sb, String oldText, Object newText) {
        // An empty oldText would match at the same index forever, so the builder is returned
        // unchanged.
        if (oldText == null || oldText.isEmpty()) {
            return sb;
        }
        // A null newText becomes the text "null".
        String replacement = String.valueOf(newText);
        int i = sb.indexOf(oldText);
        while (i >= 0) {
            sb.replace(i, i + oldText.length(), replacement);
            // Searching resumes after the replacement, so replacing "a" by "aa" in "a" gives "aa"
            // and stops.
            i = sb.indexOf(oldText, i + replacement.length());
        }
        return sb;
    }

    public static StringBuilder spr_〧_66(StringBuilder sb, Object value) {
        return sb.append(value);
    }

    /** Appends the text, then the value. */
    public static StringBuilder spr_〨_48(StringBuilder sb, String text, Object value) {
        return sb.append(text).append(value);
    }

    /**
     * The char is appended as a character, not as its number.
     */
    public static StringBuilder spr_〨_48(StringBuilder sb, String text, char value) {
        return sb.append(text).append(value);
    }

    public static StringBuilder spr_〨_55(StringBuilder sb, String text) {
        return sb.append(text);
    }
}
