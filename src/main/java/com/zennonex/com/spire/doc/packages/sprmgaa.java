package com.zennonex.com.spire.doc.packages;

/** Parses the hexadecimal bit mask of the style pane filter. */
public final class sprmgaa {

    private sprmgaa() {
    }

    /** The value of a hexadecimal text such as "1F08"; 0 when it is not one. */
    public static int spr_____15788(String value) {
        try {
            // Parsed as a long so that "FFFFFFFF" casts to -1 instead of failing the int range.
            return (int) Long.parseLong(value.trim(), 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
