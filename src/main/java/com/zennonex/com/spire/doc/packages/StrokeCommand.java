package com.zennonex.com.spire.doc.packages;

/** Selects the pen following drawing commands use. */
public class StrokeCommand {
    private final LineStroke stroke;

    public StrokeCommand(LineStroke stroke) {
        // Stored as given; getStroke returns this same pen.
        this.stroke = stroke;
    }

    public LineStroke getStroke() {
        return stroke;
    }
}
