package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/**
 * A path of a fixed page: its figures, fill rule (0 even-odd, 1 non-zero), fill, stroke, clip path
 * and render transform.
 */
public class sprdik extends sprxok {
    /**
     * Figures are only ever added, in drawing order, and are never removed.
     */
    private final ArrayList<Object> figures = new ArrayList<>();
    /**
     * Starts at 0, so a path is even-odd until the rule is set.
     */
    private int fillRule;
    private Object fill;
    private sprrvl stroke;
    /**
     * A clip is itself a path, so it can carry its own fill, clip and transform.
     */
    private sprdik clip;
    private sprzjm transform;

    public void addFigure(Object figure) {
        figures.add(figure);
    }

    /** The number of figures. */
    public int spr___2026() {
        return figures.size();
    }

    /** The figure at the index. */
    public Object spr____106(int index) {
        return figures.get(index);
    }

    /** The fill rule: 0 even-odd, 1 non-zero. */
    public int spr___529() {
        return fillRule;
    }

    public void setFillRule(int fillRule) {
        this.fillRule = fillRule;
    }

    /** The fill, or null. */
    public Object spr___537() {
        return fill;
    }

    /** Sets the fill. */
    public void spr___15327(Object fill) {
        this.fill = fill;
    }

    /** The stroke, or null. */
    public sprrvl spr___2877() {
        return stroke;
    }

    public void setStroke(sprrvl stroke) {
        this.stroke = stroke;
    }

    /** The clip path, or null. */
    public sprdik spr___2084() {
        return clip;
    }

    public void setClip(sprdik clip) {
        this.clip = clip;
    }

    /** The render transform, or null. */
    public sprzjm spr___2105() {
        return transform;
    }

    public void setTransform(sprzjm transform) {
        this.transform = transform;
    }
}
