package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/**
 * The graphics state a content stream changes with its operators: the fill (start) and stroke
 * (end) colours, their colour spaces and the clipping shapes.
 */
public class PageGraphicsState {

    private final ColorState colors;
    /**
     * Both colour spaces start as DeviceGray, the initial colour space of a PDF graphics state.
     */
    private ColorValue fillColorSpace = new ColorValue(ColorSpaceType.DEVICE_GRAY);
    private ColorValue strokeColorSpace = new ColorValue(ColorSpaceType.DEVICE_GRAY);
    private final java.util.List<GlyphPath> clipShapes = new ArrayList<GlyphPath>();

    /** The soft mask (SMask) of the current graphics state parameters, or null. */
    public PrimitiveObject softMask;

    public PageGraphicsState() {
        // Each state made this way gets its own fresh colour state.
        this(new ColorState());
    }

    /** A state whose fill and stroke colours are those of the colour state. */
    public PageGraphicsState(ColorState colors) {
        // The colour state is kept, not copied, so the colour setters change the state the caller
        // passed in.
        this.colors = colors;
    }

    /** The fill colour. */
    public Color getStart() {
        return colors.getStart();
    }

    public void setStart(Color value) {
        colors.setStart(value);
    }

    public void setStart(ArgbColor value) {
        colors.setStart(value);
    }

    /** The stroke colour. */
    public Color getEnd() {
        return colors.getEnd();
    }

    public void setEnd(Color value) {
        colors.setEnd(value);
    }

    public void setEnd(ArgbColor value) {
        colors.setEnd(value);
    }

    /** The colour space of fill colours. */
    public ColorValue getFillColor() {
        return fillColorSpace;
    }

    public void setFill(ColorValue colorSpace) {
        fillColorSpace = colorSpace;
    }

    /** The colour space of stroke colours. */
    public ColorValue getStrokeColor() {
        return strokeColorSpace;
    }

    public void setStroke(ColorValue colorSpace) {
        strokeColorSpace = colorSpace;
    }

    /** Same as {@link #getFillColor()}. */
    public ColorValue getFillColorSpace() {
        return fillColorSpace;
    }

    /** Same as {@link #setFill(ColorValue)}. */
    public void setFillColorSpace(ColorValue colorSpace) {
        fillColorSpace = colorSpace;
    }

    /** Same as {@link #getStrokeColor()}. */
    public ColorValue getStrokeColorSpace() {
        return strokeColorSpace;
    }

    /** Same as {@link #setStroke(ColorValue)}. */
    public void setStrokeColorSpace(ColorValue colorSpace) {
        strokeColorSpace = colorSpace;
    }

    /** Adds a shape to the clipping shapes. */
    public void addShape(GlyphPath shape) {
        // Shapes are only added, never removed, so the list grows with every clip.
        clipShapes.add(shape);
    }

    /** The last clipping shape, or null when nothing clips. */
    public GlyphPath getClipPath() {
        // Only the last shape counts as the clip. An empty list gives null, which means nothing
        // clips.
        return clipShapes.isEmpty() ? null : clipShapes.get(clipShapes.size() - 1);
    }
}
