package com.zennonex.com.spire.doc.packages;

import java.awt.BasicStroke;

/** A pen: a colour or brush, a width and a pen style (0 solid, 1 dash, 2 dot, 3 dash-dot, 4 dash-dot-dot, 5 null). */
public class sprpxv {
    private final sprodw color;
    private final sprbpv brush;
    private float width = 1f;
    private int style;

    public sprpxv(sprodw color) {
        this.color = color;
        this.brush = null;
    }

    /** A pen painting with the brush; one of a single colour takes the brush's colour. */
    public sprpxv(sprbpv brush) {
        this.brush = brush;
        this.color = brush instanceof sprqjv ? ((sprqjv) brush).spr___2365() : sprodw.spr_____3872();
    }

    /** The colour. */
    public sprodw spr___2365() {
        return color;
    }

    /** The brush the pen was made from, or null. */
    public sprbpv getBrush() {
        return brush;
    }

    /** The width. */
    public float spr_____5() {
        return width;
    }

    /** Sets the width. */
    public void spr____61(float width) {
        this.width = width;
    }

    /** Sets the pen style (the low four bits count). */
    public void spr___29516(int style) {
        this.style = style & 0xF;
    }

    /** The line of the pen as a stroke; its dashes are in multiples of the width. */
    public BasicStroke toStroke() {
        float w = Math.max(width, 0f);
        float u = Math.max(w, 1f);
        float[] dashes;
        switch (style) {
            case 1:
                dashes = new float[] { 3 * u, u };
                break;
            case 2:
                dashes = new float[] { u, u };
                break;
            case 3:
                dashes = new float[] { 3 * u, u, u, u };
                break;
            case 4:
                dashes = new float[] { 3 * u, u, u, u, u, u };
                break;
            default:
                dashes = null;
                break;
        }
        return new BasicStroke(w, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, dashes, 0f);
    }

    /** Whether the pen draws nothing. */
    public boolean isNull() {
        return style == 5;
    }

    /** Releases the pen. */
    public void dispose() {
    }
}
