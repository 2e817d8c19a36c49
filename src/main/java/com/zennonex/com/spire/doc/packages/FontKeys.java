package com.zennonex.com.spire.doc.packages;

/** Keys under which fonts are registered with a font loader. */
public final class FontKeys {

    /**
     * Fixed keys, so all fonts loaded without a name share one key.
     */
    private static final String DEFAULT_KEY = "default";
    private static final String FONT_FILE_KEY = "font-file";

    private FontKeys() {
    }

    /** The key of a font loaded from data of its own, with no name to register it under. */
    public static String getDefaultKey() {
        return DEFAULT_KEY;
    }

    /** The key of a font loaded from a font file embedded in a document. */
    public static String fontFileKey() {
        return FONT_FILE_KEY;
    }
}
