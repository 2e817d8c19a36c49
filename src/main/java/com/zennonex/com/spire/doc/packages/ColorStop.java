package com.zennonex.com.spire.doc.packages;

/** A stop of a VML gradient (v:fill colors): its position (16.16) and colour. */
public class ColorStop {
    /**
     * Fixed point with 16 fraction bits: 0x8000 is 0.5 and 0x10000 is 1.0.
     */
    public int position;
    public DrawingColor color;
}
