package com.zennonex.com.spire.doc.packages;

/** The widths of a CFF font's Private DICT that charstrings rest on. */
public class PrivateDict {
    /** The width of glyphs that give none. */
    public double defaultWidth;
    /** Added to the width a charstring gives. */
    public double nominalWidth;
}
