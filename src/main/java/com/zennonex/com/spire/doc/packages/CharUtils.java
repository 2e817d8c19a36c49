package com.zennonex.com.spire.doc.packages;

/** Conversions between code points and text. */
public final class CharUtils {

    private CharUtils() {
    }

    /** The text of one code point (two chars for a code point above U+FFFF). */
    public static String fromCodePoint(int codePoint) {
        // Throws IllegalArgumentException for a negative code point or one above 0x10FFFF.
        return new String(Character.toChars(codePoint));
    }
}
