/*
 * Holds a series' picture options, shape properties and integer thickness. The shape properties
 * object is created once and has no setter, so callers edit it in place.
 */
package com.zennonex.com.spire.doc.packages;

public class SeriesValues {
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

    private int thickness;

    public int getThickness() {
        return thickness;
    }

    public void setThickness(int value) {
        thickness = value;
    }
}
