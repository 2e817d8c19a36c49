package com.zennonex.com.spire.doc.packages;

/**
 * Holds layout, overlay flag, shape properties, text and text properties. All but the text
 * properties start as null or false.
 */
public class Title {
    private ManualLayout layout;

    public ManualLayout getLayout() {
        return layout;
    }

    public void setLayout(ManualLayout value) {
        layout = value;
    }

    private boolean overlay;

    public boolean getOverlay() {
        return overlay;
    }

    public void setOverlay(boolean value) {
        overlay = value;
    }

    private ShapeProperties shapeProperties;

    public ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    public void setShapeProperties(ShapeProperties value) {
        shapeProperties = value;
    }

    private RichText text;

    public RichText getText() {
        return text;
    }

    public void setText(RichText value) {
        text = value;
    }

    /**
     * Always present and never replaced; callers change it in place.
     */
    private final TextProperties textProperties = new TextProperties();

    public TextProperties getTextProperties() {
        return textProperties;
    }
}
