package com.zennonex.com.spire.doc.packages;

import java.util.Objects;

/** The border around a span of text: line width, line type, colour, space, shadow and frame flag. */
public final class spretx {
    /** No border. */
    public static final spretx spr__20 = new spretx(0f, null, spryqm.spr__103, 0f, false, false);

    private final float lineWidth;
    private final Object lineType;
    private final spryqm color;
    private final float space;
    private final boolean shadow;
    private final boolean frame;

    /**
     * Nothing is checked: line type and colour may be null, and widths may be negative.
     */
    public spretx(float lineWidth, Object lineType, spryqm color, float space, boolean shadow, boolean frame) {
        this.lineWidth = lineWidth;
        this.lineType = lineType;
        this.color = color;
        this.space = space;
        this.shadow = shadow;
        this.frame = frame;
    }

    /** A copy of the border (null stays null). */
    public static spretx spr_____9155(spretx border) {
        // All fields are final, so the copy is equal to the original but is a separate object.
        return border == null ? null
                : new spretx(border.lineWidth, border.lineType, border.color, border.space, border.shadow, border.frame);
    }

    /** The line width. */
    public float spr___322() {
        return lineWidth;
    }

    /** The line type. */
    public Object spr___17512() {
        return lineType;
    }

    /** The line colour. */
    public spryqm spr___2365() {
        return color;
    }

    /** The space between the border and the text. */
    public float spr___17513() {
        return space;
    }

    /** Whether the border has a shadow. */
    public boolean spr_____9152() {
        return shadow;
    }

    /** Whether the border is drawn as a frame. */
    public boolean spr___1081() {
        return frame;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof spretx)) {
            return false;
        }
        spretx o = (spretx) obj;
        // Floats compare with ==, so a NaN width or space is never equal. Line type and colour
        // compare with Objects.equals and may be null.
        return lineWidth == o.lineWidth && Objects.equals(lineType, o.lineType) && Objects.equals(color, o.color)
                && space == o.space && shadow == o.shadow && frame == o.frame;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal borders hash alike.
        return Objects.hash(lineWidth, lineType, color, space, shadow, frame);
    }
}
