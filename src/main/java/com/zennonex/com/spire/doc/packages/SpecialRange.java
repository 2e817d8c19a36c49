package com.zennonex.com.spire.doc.packages;

/** A range of special characters (a field result, a footnote mark) that is never compressed. */
public class SpecialRange extends TextRange {

    public SpecialRange(int type, String text, int[] charWidths) {
        super(type, 0, text, charWidths);
    }
}
