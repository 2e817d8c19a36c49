package com.zennonex.com.spire.doc.packages;

/** The placed geometry of a laid-out object: its coordinates and, when it has one, its wrap outline. */
public class LayoutInfo {
    private final Rectangle3 coordinates;
    private final WrapInfo wrapInfo;

    /**
     * Neither value is checked, and both stay fixed for the life of the object.
     */
    public LayoutInfo(Rectangle3 coordinates, WrapInfo wrapInfo) {
        this.coordinates = coordinates;
        this.wrapInfo = wrapInfo;
    }

    /** The bounds of the object on the page. */
    public Rectangle3 getCoordinates() {
        return coordinates;
    }

    /** The wrap outline of the object, or null when text wraps around its bounds. */
    public WrapInfo getWrapInfo() {
        return wrapInfo;
    }
}
