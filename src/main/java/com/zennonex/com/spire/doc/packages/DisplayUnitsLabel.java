/*
 * Groups a label's layout and text, both replaceable and null until set, with shape and text
 * properties that exist from construction.
 */
package com.zennonex.com.spire.doc.packages;

public class DisplayUnitsLabel {
    private ManualLayout layout;

    public ManualLayout getLayout() {
        return layout;
    }

    public void setLayout(ManualLayout value) {
        layout = value;
    }

    /**
     * Final and never null; callers change it in place through the getter.
     */
    private final ShapeProperties shapeProperties = new ShapeProperties();

    public ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    private RichText text;

    public RichText getText() {
        return text;
    }

    public void setText(RichText value) {
        text = value;
    }

    private final TextProperties textProperties = new TextProperties();

    public TextProperties getTextProperties() {
        return textProperties;
    }
}
