/*
 * Groups one pivot entry's formatting: an index, plus a marker and shape and text properties that
 * are created with the object and never replaced, and a data label that stays null until set.
 */
package com.zennonex.com.spire.doc.packages;

public class PivotFormat {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        index = value;
    }

    private final Marker marker = new Marker();

    public Marker getMarker() {
        return marker;
    }

    private final ShapeProperties shapeProperties = new ShapeProperties();

    public ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    private final TextProperties textProperties = new TextProperties();

    public TextProperties getTextProperties() {
        return textProperties;
    }

    /**
     * Null until setDataLabel is called, so readers must check it.
     */
    private DataLabel dataLabel;

    public DataLabel getDataLabel() {
        return dataLabel;
    }

    public void setDataLabel(DataLabel value) {
        dataLabel = value;
    }
}
