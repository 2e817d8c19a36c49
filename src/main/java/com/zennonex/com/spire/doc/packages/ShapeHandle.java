package com.zennonex.com.spire.doc.packages;

/** An adjust handle of a shape geometry: its position, mirroring and range. */
public class ShapeHandle {
    /**
     * Plain public fields; object fields start null and flags start false until a reader fills
     * them.
     */
    public HandleLocation x;
    public HandleLocation y;
    public boolean mirrorHorizontal;
    public boolean mirrorVertical;
    public boolean switched;
    public boolean hasRange;
    public CoordinateValue minX;
    public CoordinateValue maxX;
    public CoordinateValue minY;
    public CoordinateValue maxY;
    /** The position of the entry and the bounds of its range, each a number or a reference. */
    public HandleLocation position;
    public HandleLocation min;
    public HandleLocation max;
}
