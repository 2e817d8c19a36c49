package com.zennonex.com.spire.doc.packages;

/** The style a shape is drawn with. */
public class RenderStyle {
    private Fills fill;

    public Fills getFill() {
        // The fill is null until it is set.
        return fill;
    }

    public void setFill(Fills fill) {
        this.fill = fill;
    }
}
