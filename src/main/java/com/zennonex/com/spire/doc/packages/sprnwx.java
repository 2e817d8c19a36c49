package com.zennonex.com.spire.doc.packages;

/** Text of a character property code, for descriptions. */
public final class sprnwx {
    private sprnwx() {
    }

    /**
     * Gives the code as decimal text. No name is looked up.
     */
    public static String spr___1570(int value) {
        return String.valueOf(value);
    }
}
