package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;

/**
 * The names of a font: its naming records (as a {@link NameTable}) and its own glyph name strings,
 * stored one after another as ASCII bytes.
 */
public class NameTable2 extends NameTable {

    /** 1 when the names mark the font bold, else 0. */
    public int bold;

    private final byte[] stringData;
    private final int[] offsets;

    public NameTable2() {
        this(new String[0]);
    }

    /** A table holding the given glyph name strings, in that order. */
    public NameTable2(String[] strings) {
        // The name list drops duplicates, but the offsets still cover every string, so getCount
        // counts them all.
        super(strings);
        // One more offset than strings, so string i spans offsets[i] to offsets[i+1]. {"A",
        // "uni20AC"} gives 0, 1, 8.
        offsets = new int[strings.length + 1];
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strings.length; i++) {
            offsets[i] = sb.length();
            sb.append(strings[i]);
        }
        offsets[strings.length] = sb.length();
        // Offsets count chars, so they match byte positions while the strings are ASCII.
        stringData = sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** The number of glyph name strings. */
    public int getCount() {
        return offsets.length - 1;
    }

    /** The bytes of all glyph name strings. */
    public byte[] getStringData() {
        return stringData;
    }

    /** Gives the offset and length of string {@code index} in {@link #getStringData()}. */
    public void locateName(int index, int[] offset, int[] length) {
        // index runs from 0 to getCount()-1. The results come back in the one-element arrays.
        offset[0] = offsets[index];
        length[0] = offsets[index + 1] - offsets[index];
    }
}
