package com.zennonex.com.spire.doc.packages;

/**
 * The graphics state of the page renderer that a gs operator's ExtGState sets: line style, the
 * stroke and fill paints with their opacities, the rendering intent and the blend mode.
 */
public class sprvj {
    /**
     * The initial values are the PDF graphics state defaults. An empty dash array means a solid
     * line.
     */
    private float[] dashPattern = new float[0];
    private float flatness = 1.0F;
    private float lineWidth = 1.0F;
    private int lineCap;
    private int lineJoin;
    private float miterLimit = 10.0F;
    private float strokeAlpha = 1.0F;
    private float fillAlpha = 1.0F;
    /**
     * Both paints start as opaque black: alpha 255, then red, green and blue of 0.
     */
    private spruof strokePaint = new spruof(sprodw.spr___19114(255, 0, 0, 0));
    private spruof fillPaint = new spruof(sprodw.spr___19114(255, 0, 0, 0));
    /**
     * The rendering intent and blend mode stay null until an ExtGState sets them.
     */
    private sprdqf renderingIntent;
    private sprcsf blendMode;

    public sprvj() {
    }

    /** Sets the dash array (D). */
    public void spr___521(float[] value) {
        // A null dash array is stored as an empty one, so readers never get null.
        dashPattern = value == null ? new float[0] : value;
    }

    /** The dash array, live. */
    public float[] spr___426() {
        // Returns the stored array itself, so changes a caller makes to it change this state.
        return dashPattern;
    }

    /** Sets the flatness tolerance (FL). */
    public void spr___488(float value) {
        flatness = value;
    }

    /** Sets the line cap style (LC). */
    public void spr___471(int value) {
        lineCap = value;
    }

    /** Sets the line join style (LJ). */
    public void spr___427(int value) {
        lineJoin = value;
    }

    /** Sets the miter limit (ML). */
    public void spr___498(float value) {
        miterLimit = value;
    }

    /** Sets the line width (LW). */
    public void spr___277(float value) {
        lineWidth = value;
    }

    /** Sets the stroking opacity (CA). */
    public void spr___461(float value) {
        strokeAlpha = value;
    }

    /** Sets the non-stroking opacity (ca). */
    public void spr___323(float value) {
        fillAlpha = value;
    }

    /** The stroking paint. */
    public spruof spr___265() {
        return strokePaint;
    }

    /**
     * Unlike the dash array, a paint is stored as given, null included.
     */
    public void spr___469(spruof value) {
        strokePaint = value;
    }

    /** The non-stroking paint. */
    public spruof spr___462() {
        return fillPaint;
    }

    public void spr___442(spruof value) {
        fillPaint = value;
    }

    /** Sets the rendering intent (RI). */
    public void spr___294(sprdqf value) {
        renderingIntent = value;
    }

    /** Sets the blend mode (BM). */
    public void spr___446(sprcsf value) {
        blendMode = value;
    }
}
