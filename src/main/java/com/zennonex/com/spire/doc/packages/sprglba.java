package com.zennonex.com.spire.doc.packages;

/** Character and name helpers. */
public final class sprglba {
    private sprglba() {
    }

    /** The shared instance of the name. */
    public static String spr___19497(String name) {
        // Equal names then share one instance; null stays null.
        return name == null ? null : name.intern();
    }

    /** The character of the code. */
    public static char spr___19503(int code) {
        // The cast keeps only the low 16 bits of codes above 0xFFFF.
        return (char) code;
    }
}
