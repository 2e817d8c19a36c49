package com.zennonex.com.spire.doc.packages;

/** Names the family of a font as the font table writes it. */
public final class FontStyleUtil {
    /**
     * The index of each name is its family code, so the order must not change.
     */
    private static final String[] FAMILIES = { "auto", "roman", "swiss", "modern", "script", "decorative" };

    private FontStyleUtil() {
    }

    /** The name of a family code (0 any, 1 roman, 2 swiss, 3 modern, 4 script, 5 decorative); "auto" for others. */
    public static String toFamilyText(Integer family) {
        int code = family == null ? 0 : family.intValue();
        // Null, negative and too-large codes all give "auto"; 7 gives "auto".
        return code >= 0 && code < FAMILIES.length ? FAMILIES[code] : FAMILIES[0];
    }
}
