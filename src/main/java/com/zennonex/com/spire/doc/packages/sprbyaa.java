package com.zennonex.com.spire.doc.packages;

/** Parses a language value of the settings part. */
public final class sprbyaa {

    private sprbyaa() {
    }

    /**
     * The language id (LCID) of a culture name such as en-US; when the value is no culture name and
     * {@code orHex} is set, the value read as a hexadecimal id. 0x0400 (no language) otherwise.
     */
    public static int spr_____6241(String value, boolean orHex) {
        int id = PropertyValueParser.parseLanguage(value, false);
        // A value that names no culture is read again as a hexadecimal id only when orHex is set
        // and it is one to eight hex digits, e.g. 409 gives 0x409.
        if (id == 0x0400 && orHex && value != null && value.matches("[0-9A-Fa-f]{1,8}")) {
            id = PropertyValueParser.parseLanguage(value, true);
        }
        return id;
    }
}
