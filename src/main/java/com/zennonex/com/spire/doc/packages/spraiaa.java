package com.zennonex.com.spire.doc.packages;

/** Parsers of OpenDocument custom shape values. */
public final class spraiaa {

    private spraiaa() {
    }

    /** The command of an enhanced path letter; none for another character. */
    public static spreky spr_____4433(char c) {
        // Only these upper-case letters have a command; F and S, A and W, X and Y share one each.
        switch (c) {
            case 'M': return spreky.spr__143;
            case 'L': return spreky.spr__133;
            case 'C': return spreky.spr__7;
            case 'Z': return spreky.spr__144;
            case 'N': return spreky.spr__10;
            case 'F':
            case 'S': return spreky.spr__8;
            case 'T': return spreky.spr__5;
            case 'U': return spreky.spr__145;
            case 'A':
            case 'W': return spreky.spr__6;
            case 'B': return spreky.spr__136;
            case 'V': return spreky.spr__135;
            case 'X':
            case 'Y': return spreky.spr__12;
            case 'Q': return spreky.spr__9;
            // Lower-case letters and any other character all fall here.
            default: return spreky.spr__140;
        }
    }

    /** The connection site type of draw:glue-point-type: none, segments, rectangle. */
    public static ConnectionSiteCodes spr_____4413(String value) {
        // Null becomes the empty string and the value is trimmed, so " none " still matches.
        switch (value == null ? "" : value.trim()) {
            case "none": return ConnectionSiteCodes.fromCode(0);
            case "rectangle": return ConnectionSiteCodes.fromCode(3);
            // Empty, null and unknown values all give code 1.
            default: return ConnectionSiteCodes.fromCode(1);
        }
    }
}
