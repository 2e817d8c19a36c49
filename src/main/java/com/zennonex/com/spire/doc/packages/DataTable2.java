/*
 * Holds the display settings of a chart's data table: which borders, outline and legend keys show,
 * plus the shape and text properties it is drawn with.
 */
package com.zennonex.com.spire.doc.packages;

public class DataTable2 {
    /**
     * Created with the table and never replaced; callers change the returned object in place.
     */
    private final ShapeProperties shapeProperties = new ShapeProperties();

    public ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    /**
     * Each of the four show flags starts false until its setter is called.
     */
    private boolean showHorzBorder;

    public boolean getShowHorzBorder() {
        return showHorzBorder;
    }

    public void setShowHorzBorder(boolean value) {
        showHorzBorder = value;
    }

    private boolean showKeys;

    public boolean getShowKeys() {
        return showKeys;
    }

    public void setShowKeys(boolean value) {
        showKeys = value;
    }

    private boolean showOutline;

    public boolean getShowOutline() {
        return showOutline;
    }

    public void setShowOutline(boolean value) {
        showOutline = value;
    }

    private boolean showVertBorder;

    public boolean getShowVertBorder() {
        return showVertBorder;
    }

    public void setShowVertBorder(boolean value) {
        showVertBorder = value;
    }

    /**
     * Like the shape properties, created once with the table and edited through the getter.
     */
    private final TextProperties textProperties = new TextProperties();

    public TextProperties getTextProperties() {
        return textProperties;
    }
}
