package com.zennonex.com.spire.doc.packages;

import java.awt.Point;

/** The metrics of an outline font, in font units, with its basic text metrics. */
public class OutlineMetrics {
    /** The size in bytes of the structure. */
    public long structSize;
    /**
     * Created empty so its fields can be filled in place, without a null check.
     */
    public TextMetrics textMetrics = new TextMetrics();
    public int emSquare;
    /** The italic angle in tenths of a degree. */
    public int italicAngle;
    public int ascent;
    public int descent;
    public int lineGap;
    public int capHeight;
    public int xHeight;
    /** The ascent and (negative) descent of a line. */
    public int lineAscent;
    /**
     * Negative, by the comment above, while lineAscent is positive.
     */
    public int lineDescent;
    /**
     * The box and the points below start at zero and are filled in place.
     */
    public Box fontBox = new Box();
    public Point subscriptSize = new Point();
    public Point subscriptOffset = new Point();
    public Point superscriptSize = new Point();
    public Point superscriptOffset = new Point();

    /** A box by its edges. */
    public static class Box {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }
}
