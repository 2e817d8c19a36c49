package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** The characters of a font by character code, with the char and glyph index tables. */
public class CharacterMap {


    private final Map<Integer, CharEntry> entries = new HashMap<Integer, CharEntry>();
    private int[] charToGlyph = new int[0];
    private int[] glyphToChar = new int[0];

    /** Maps the code to the entry, and the code and glyph to each other. */
    public void put(int charCode, CharEntry entry) {
        entries.put(charCode, entry);
        // Only codes below 0x10000 go in the char table; higher codes stay in the map and the
        // glyph table.
        if (charCode < 0x10000) {
            if (charCode >= charToGlyph.length) {
                // The table grows to the code plus one, so putting 0x41 into an empty map leaves
                // 66 slots, the unmapped ones 0.
                charToGlyph = java.util.Arrays.copyOf(charToGlyph, charCode + 1);
            }
            charToGlyph[charCode] = entry.getGlyphId();
        }
        int glyph = entry.getGlyphId();
        if (glyph >= glyphToChar.length) {
            glyphToChar = java.util.Arrays.copyOf(glyphToChar, glyph + 1);
        }
        // A glyph shared by several codes keeps the last code put.
        glyphToChar[glyph] = charCode;
    }

    /** The entry of the code, or null when the font does not map it. */
    public CharEntry lookup(int charCode) {
        return entries.get(charCode);
    }

    /** The entry of the code, or the entry of a missing character. */
    public CharEntry getEntry(int charCode) {
        CharEntry entry = entries.get(charCode);
        // A new entry is made on each miss and is not stored.
        return entry == null ? new CharEntry(0, 65535, 600, 600) : entry;
    }

    /** The glyph of each character code below 65536 (0 when unmapped). */
    public int[] getCharToGlyph() {
        // The array is replaced when it grows, so an array taken earlier misses later codes.
        return charToGlyph;
    }

    /** The character code of each glyph (0 when none). */
    public int[] getGlyphToChar() {
        return glyphToChar;
    }

    /** The glyph of a character code: its code, glyph index and width; the missing glyph (0) when the code is unmapped. */
    public GlyphEntry getGlyph(int charCode) {
        CharEntry entry = entries.get(charCode);
        GlyphEntry glyph = new GlyphEntry();
        glyph.ordinal = charCode;
        if (entry != null) {
            glyph.sortKey = entry.getGlyphId();
            glyph.tiebreakKey = entry.getWidth();
            glyph.box = entry.getBox();
        }
        return glyph;
    }
}
