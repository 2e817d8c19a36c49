package com.zennonex.com.spire.doc.packages;

/** A picture fill (blipFill): the picture's relationship id and how it fills the shape. */
public class BlipFill extends FillFormat {

    /** How a picture fills a shape: stretched or tiled. */
    public abstract static class FillMode {
    }

    private final String embedId;
    /**
     * Pictures are stretched until setFillMode is called.
     */
    private FillMode fillMode = new StretchMode();

    public BlipFill(String embedId) {
        this.embedId = embedId;
    }

    /** The relationship id of the picture. */
    public String getEmbedId() {
        return embedId;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode value) {
        fillMode = value;
    }
}
