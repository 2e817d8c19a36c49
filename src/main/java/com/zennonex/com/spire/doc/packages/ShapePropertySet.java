package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.Borders;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import java.util.TreeMap;

/** The drawing properties of a shape by id, in id order. */
public class ShapePropertySet {
    /** The wrapping of a shape that sets none. */
    public static final TextWrappingStyle DEFAULT_WRAPPING = TextWrappingStyle.Square;

    /**
     * Sorted by id, so getPropertyIds and the index lookups in subclasses see ids in ascending
     * order.
     */
    protected final TreeMap<Integer, Object> values;
    private Borders borders;

    public ShapePropertySet() {
        this(new TreeMap<>());
    }

    /** A view over the given map, so that it reads and writes the values kept there. */
    public ShapePropertySet(TreeMap<Integer, Object> values) {
        // The map is shared, not copied.
        this.values = values;
    }

    /** The value of the property, or null. */
    public Object getProperty(int id) {
        return values.get(id);
    }

    /** The value of the property, or null. */
    public Object getPropertyValue(int id) {
        return getProperty(id);
    }

    public void setProperty(int id, Object value) {
        values.put(id, value);
    }

    /** The ids of the properties set, in id order. */
    public Integer[] getPropertyIds() {
        return values.keySet().toArray(new Integer[0]);
    }

    /** Drops the property, so that it takes its default value. */
    public void setDefault(int id) {
        values.remove(id);
    }

    /** The number of properties set. */
    public int size() {
        return values.size();
    }

    /** The borders of the shape's text box. */
    public Borders getBorders() {
        // Made on first use, so a set that never asks for borders has none.
        if (borders == null) {
            borders = new Borders();
        }
        return borders;
    }

    /** True when the property is set. */
    public boolean containsKey(int id) {
        // A property set to null counts as not set, as getProperty cannot tell it from a missing
        // one.
        return getProperty(id) != null;
    }

    /** True when the property is set. */
    public boolean hasKey(int id) {
        return containsKey(id);
    }

    /** The value of the property, or null. */
    public Object getAttribute(int id) {
        return getProperty(id);
    }

    /** The value of the property, or null. */
    public Object getValue(int id) {
        return getProperty(id);
    }

    /** Drops the property. */
    public void removeKey(int id) {
        values.remove(id);
    }

    /** A colour of the set that a reader fills in. */
    public static final class ColorSlot {
        private final java.util.function.Consumer<DrawingColor> target;

        ColorSlot(java.util.function.Consumer<DrawingColor> target) {
            this.target = target;
        }

        public void setValue(DrawingColor color) {
            target.accept(color);
        }
    }

    /** The colours of the four borders of the shape's text box. */
    public final class BorderColors {
        private ColorSlot side(java.util.function.Supplier<com.zennonex.com.spire.doc.formatting.Border> border) {
            // The border is fetched when a colour is set, not when the slot is made, so the
            // borders are created only then.
            return new ColorSlot(c -> border.get().setColor(Color.fromArgb(c.getArgb())));
        }

        public ColorSlot getTop() {
            return side(() -> getBorders().getTop());
        }

        public ColorSlot getLeft() {
            return side(() -> getBorders().getLeft());
        }

        public ColorSlot getBottom() {
            return side(() -> getBorders().getBottom());
        }

        public ColorSlot getRight() {
            return side(() -> getBorders().getRight());
        }
    }

    /** The colours of the borders of the shape's text box. */
    public BorderColors getPosition() {
        return new BorderColors();
    }

    /** The fill colour (property 385). */
    public ColorSlot getColor2() {
        // The colour is stored as the DrawingColor given, while the border slots convert it to a
        // Color.
        return new ColorSlot(c -> setProperty(385, c));
    }

    /** The second colour of a fill (property 387). */
    public ColorSlot getFillColor() {
        return new ColorSlot(c -> setProperty(387, c));
    }

    /** The line colour (property 448). */
    public ColorSlot getStrokeColor() {
        return new ColorSlot(c -> setProperty(448, c));
    }

    /** Whether the shape stands inline with the text (its wrapping, property 4097, is Inline). */
    public boolean isGroup() {
        // An enum constant compares exactly by identity; any other value, or none, gives false.
        return getProperty(4097) == TextWrappingStyle.Inline;
    }
}
