/*
 * Holds the format a chart gives one data point, identified by its index. Its plain values have
 * setters, while its marker and shape properties are created with the point and exposed only by
 * getters, so they are edited in place rather than replaced.
 */
package com.zennonex.com.spire.doc.packages;

public class DataPoint {
    private boolean bubble3D;

    public boolean getBubble3D() {
        return bubble3D;
    }

    public void setBubble3D(boolean value) {
        bubble3D = value;
    }

    /**
     * Starts at 0; any int is stored as given, with no range check.
     */
    private int explosion;

    public int getExplosion() {
        return explosion;
    }

    public void setExplosion(int value) {
        explosion = value;
    }

    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        index = value;
    }

    private boolean invertIfNegative;

    public boolean getInvertIfNegative() {
        return invertIfNegative;
    }

    public void setInvertIfNegative(boolean value) {
        invertIfNegative = value;
    }

    /**
     * Created once per point and never replaced, so callers change the returned Marker directly.
     */
    private final Marker marker = new Marker();

    public Marker getMarker() {
        return marker;
    }

    /**
     * Null until set; unlike the marker and shape properties, it is not created along with the
     * point.
     */
    private PictureOptions pictureOptions;

    public PictureOptions getPictureOptions() {
        return pictureOptions;
    }

    public void setPictureOptions(PictureOptions value) {
        pictureOptions = value;
    }

    private final ShapeProperties shapeProperties = new ShapeProperties();

    public ShapeProperties getShapeProperties() {
        return shapeProperties;
    }
}
