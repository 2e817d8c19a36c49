package com.zennonex.com.spire.doc.fields.shape;

import com.zennonex.com.spire.doc.ShapeHorizontalAlignment;
import com.zennonex.com.spire.doc.ShapeVerticalAlignment;
import com.zennonex.com.spire.doc.documents.HorizontalOrigin;
import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.documents.TextBoxLineStyle;
import com.zennonex.com.spire.doc.documents.VerticalOrigin;
import com.zennonex.com.spire.doc.formatting.AttrCollection;
import com.zennonex.com.spire.doc.formatting.FormatBase;
import com.zennonex.com.spire.doc.packages.Color;

/** The attributes of a shape, by number. */
public class ShapeFormat extends FormatBase {

    /** The key of the shape type. */
    public static final int KEY_SHAPE_TYPE = 1;

    private static final int KEY_FILL_COLOR = 385;
    private static final int KEY_LINE_COLOR = 448;
    private static final int KEY_LINE_WIDTH = 459;
    private static final int KEY_LINE_STYLE = 461;
    private static final int KEY_LINE_ON = 444;

    public ShapeFormat(ShapeBase owner) {
        super(owner);
    }

    /** Sets an attribute. */
    public void put(int key, Object value) {
        // Like every setter of this format, a null value removes the attribute.
        setPropertyValue(key, value);
    }

    public Object get(int key) {
        return getPropertyValue(key);
    }

    /** Sets every attribute set in the source. */
    public void spr_____914(AttrCollection source) {
        // Every attribute set in the source overwrites the same key here; keys set only here are
        // kept, and nested formats are copied.
        spr_____825(source);
    }

    private ShapeBase shape() {
        // Holds while the owner is the ShapeBase given to the constructor or set by ShapeBase's
        // clone; any other owner makes the getters below throw ClassCastException.
        return (ShapeBase) getOwner();
    }

    /** The horizontal alignment of the shape that owns these attributes. */
    public ShapeHorizontalAlignment getHorizontalAlignment() {
        return shape().getHorizontalAlignment();
    }

    public HorizontalOrigin getHorizontalOrigin() {
        return shape().getHorizontalOrigin();
    }

    public VerticalOrigin getVerticalOrigin() {
        return shape().getVerticalOrigin();
    }

    /** The horizontal position of the shape, in points. */
    public float getHorizontalPosition() {
        return shape().getHorizontalPosition();
    }

    /** The vertical position of the shape, in points. */
    public float getVerticalPosition() {
        return shape().getVerticalPosition();
    }

    public float getWidth() {
        return shape().getWidth();
    }

    public float getHeight() {
        return shape().getHeight();
    }

    public ShapeVerticalAlignment getVerticalAlignment() {
        return shape().getVerticalAlignment();
    }

    /** True when the outline of the shape is not drawn. */
    public boolean getNoLine() {
        // Only an explicit false means no line; a missing attribute means the outline is drawn.
        return Boolean.FALSE.equals(getPropertyValue(KEY_LINE_ON));
    }

    /** The width of the outline, in points. */
    public float getLineWidth() {
        Object value = getPropertyValue(KEY_LINE_WIDTH);
        // An unset or non-numeric width gives 0.75 points.
        return value instanceof Number ? ((Number) value).floatValue() : 0.75f;
    }

    /** The colour of the outline; an empty colour when none was set. */
    public Color getLineColor() {
        Object value = getPropertyValue(KEY_LINE_COLOR);
        return value instanceof Color ? (Color) value : Color.NONE;
    }

    public TextBoxLineStyle getLineStyle() {
        Object value = getPropertyValue(KEY_LINE_STYLE);
        return value instanceof TextBoxLineStyle ? (TextBoxLineStyle) value : TextBoxLineStyle.Simple;
    }

    /** The fill colour; an empty colour when none was set. */
    public Color getBackColor() {
        Object value = getPropertyValue(KEY_FILL_COLOR);
        return value instanceof Color ? (Color) value : Color.NONE;
    }

    public ShapeType getShapeType() {
        Object value = getPropertyValue(KEY_SHAPE_TYPE);
        // An unset or non-numeric type gives Non_Primitive.
        return value instanceof ShapeType ? (ShapeType) value : ShapeType.Non_Primitive;
    }

    public void setShapeType(ShapeType value) {
        setPropertyValue(KEY_SHAPE_TYPE, value);
    }
}
