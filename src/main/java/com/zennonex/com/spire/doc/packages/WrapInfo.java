package com.zennonex.com.spire.doc.packages;

/** The wrap outline of a laid-out object, with a flag set once it is in use for an inline object. */
public class WrapInfo extends IntPolygon {
    /**
     * Starts false; only setFlag changes it.
     */
    private boolean flag;

    public WrapInfo(PointList points) {
        super(points);
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean value) {
        this.flag = value;
    }
}
