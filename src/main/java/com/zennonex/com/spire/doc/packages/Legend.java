/*
 * Holds the settings of a chart legend: its manual layout, its entries, whether it overlays the
 * plot, its position, and its shape and text properties.
 */
package com.zennonex.com.spire.doc.packages;

public class Legend {
    /**
     * Null until setLayout is called.
     */
    private ManualLayout layout;

    public ManualLayout getLayout() {
        return layout;
    }

    public void setLayout(ManualLayout value) {
        layout = value;
    }

    /**
     * Created once and handed out directly by the getter, so a caller that changes the returned
     * list changes the legend.
     */
    private final java.util.List<LegendEntry> legendEntries = new java.util.ArrayList<LegendEntry>();

    public java.util.List<LegendEntry> getLegendEntries() {
        return legendEntries;
    }

    /** Adds one more; each element read adds its own. */
    public void setLegendEntries(LegendEntry value) {
        legendEntries.add(value);
    }

    private boolean overlay;

    public boolean getOverlay() {
        return overlay;
    }

    public void setOverlay(boolean value) {
        overlay = value;
    }

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int value) {
        position = value;
    }

    /**
     * Created with the legend and never replaced, so its settings are changed through the object
     * the getter returns.
     */
    private final ShapeProperties shapeProperties = new ShapeProperties();

    public ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    private final TextProperties textProperties = new TextProperties();

    public TextProperties getTextProperties() {
        return textProperties;
    }
}
