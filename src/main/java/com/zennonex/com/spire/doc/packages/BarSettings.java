/*
 * Holds the bar layout of a barcode. Everything is fixed at construction except the zoom, which
 * scales only the width that getBarWidth reports.
 */
package com.zennonex.com.spire.doc.packages;

/** Where and how large the bars of a barcode are drawn. */
public class BarSettings {

    private final float startX;
    private final float barWidth;
    private final float height;
    private final double offset;
    private final BarStroke stroke;
    /**
     * Starts at 1, so the width is unscaled until setZoom is called; for example, a bar width of
     * 1.5 with zoom 2 reports 3.
     */
    private int zoom = 1;

    public BarSettings(float startX, float barWidth, float height, double offset, BarStroke stroke) {
        this.startX = startX;
        this.barWidth = barWidth;
        this.height = height;
        this.offset = offset;
        this.stroke = stroke;
    }

    public float getStartX() {
        return startX;
    }

    public float getBarWidth() {
        // Start x, height and offset are returned unscaled; only the width follows the zoom.
        return barWidth * zoom;
    }

    public float getHeight() {
        return height;
    }

    public double getOffset() {
        return offset;
    }

    public BarStroke getStroke() {
        return stroke;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }
}
