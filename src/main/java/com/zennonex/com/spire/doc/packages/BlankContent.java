package com.zennonex.com.spire.doc.packages;

/** Placed content without geometry; comparators treat it as equal to anything. */
public class BlankContent implements ElementWrapper.Content {

    @Override
    public Rectangle3 getBounds() {
        // Every call returns a new object, so a caller that changes it affects no one else.
        return new Rectangle3();
    }

    @Override
    public PointF getLocation() {
        return new PointF();
    }

    @Override
    public PointF getCenter() {
        return new PointF();
    }

    @Override
    public PointF getAnchor() {
        return new PointF();
    }

    @Override
    public float getDepth() {
        return 0f;
    }
}
