package com.zennonex.com.spire.doc.packages;

/** Names the pitch of a font as the font table writes it. */
public final class PanoseFormatter {

    private PanoseFormatter() {
    }

    /** The name of a pitch code: 1 fixed, 2 variable, anything else default. */
    public static String toPitchText(Integer pitch) {
        // Null counts as 0, so it names the default pitch.
        int code = pitch == null ? 0 : pitch.intValue();
        switch (code) {
            case 1:
                return "fixed";
            case 2:
                return "variable";
            default:
                return "default";
        }
    }
}
