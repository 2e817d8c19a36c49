package com.zennonex.com.spire.doc.packages;

/** A handle of a VML shape type (v:h): its position, whether it is fixed or polar, and its ranges. */
public class HandleRange {
    public PathPosition positionX;
    public PathPosition positionY;
    /**
     * Each has* flag goes with the values after it; nothing here keeps a flag and its values in
     * step.
     */
    public boolean hasFixedX;
    public boolean hasPolarX;
    public boolean hasPolarY;
    public CoordinateValue polarX;
    public CoordinateValue polarY;
    public boolean hasXRange;
    public CoordinateValue minX;
    public CoordinateValue maxX;
    public boolean hasYRange;
    public CoordinateValue minY;
    public CoordinateValue maxY;
}
