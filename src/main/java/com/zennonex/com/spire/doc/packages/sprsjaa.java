package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.shape.ShapeFormat;

/**
 * The context of reading an OpenDocument part: the document, the reader, the styles, and the reading
 * of the attributes and content of the element being read. The document reader gives the
 * implementation; the static members are those the shape reader calls.
 */
public abstract class sprsjaa {

    /** The styles of the document, found by name and family. */
    public interface Styles {
        /** The style of the name and family (or the named fallback), with what it inherits when asked; null when none. */
        Object spr_____14902(String name, String family, String fallbackName, boolean inherit);
    }

    /** When set, an x coordinate equal to {@link #spr__125} is multiplied by the correction factor. */
    public static boolean spr__13;
    /** When set, a y coordinate equal to {@link #spr_} is divided by the correction factor. */
    public static boolean spr__131;
    /**
     * spr__125 and spr_ are the coordinates that spr__13 and spr__131 compare against.
     */
    public static int spr__125;
    public static int spr_;
    /** The correction factor of coordinates. */
    public static double spr︴ = 1.0;

    /** The document being read into. */
    public abstract Document spr_____4733();

    /** The reader of the part. */
    public abstract sprheaa spr_____19951();

    /** The styles of the document. */
    public abstract Styles spr___2332();

    /** The name of the style of the element being read. */
    public abstract String spr_____19952();

    /** The name of the text style of the element being read. */
    public abstract String spr_____19892();

    /** Sets the shape the text read next belongs to (null for none). */
    public abstract void spr_____19917(Object owner);

    /** Reads the current child element when it is one the context knows (such as a title); false otherwise. */
    public abstract boolean spr_____19919(sprrjy props);

    /** Reads the current attribute when it is one the context knows (such as an id or layer); false otherwise. */
    public abstract boolean spr_____19930(sprheaa reader, sprrjy props);

    /** Reads the frame attributes of the element being read into the format. */
    public abstract void readFrameAttributes(ShapeFormat format);

    /** Applies the graphic style of the name to the attributes; stroke and fill tell whether the shape sets them itself. */
    public abstract void applyGraphicStyle(String styleName, boolean stroke, boolean fill, sprrjy props);

    /** Reads the current child element into the shape when it is text content; false otherwise. */
    public abstract boolean readShapeContent(ShapeObject shape);

    /** Reads the current attribute when it is a position or size; false otherwise. */
    public abstract boolean readPositionAttribute(sprrjy props);

    /** Reads the current attribute when it is a drawing attribute (name, z-index...); false otherwise. */
    public abstract boolean readDrawingAttribute(sprrjy props);

    /**
     * These static members only forward to the instance methods of the given context.
     */
    public static void spr_____19941(sprsjaa ctx, String styleName, boolean stroke, boolean fill, sprrjy props) {
        ctx.applyGraphicStyle(styleName, stroke, fill, props);
    }

    public static boolean spr_____19913(sprsjaa ctx, ShapeObject shape) {
        return ctx.readShapeContent(shape);
    }

    public static boolean spr_____19914(sprsjaa ctx, sprrjy props) {
        return ctx.readPositionAttribute(props);
    }

    public static boolean spr_____19954(sprsjaa ctx, sprrjy props) {
        return ctx.readDrawingAttribute(props);
    }

    /**
     * Applies a draw:transform ("rotate (0.5236) translate (2cm 1cm)") to the attributes: the rotation
     * (radians, counter-clockwise) as clockwise 16.16 degrees (4), the translation as the position in
     * points (4129, 4130).
     */
    public static void spr_____19905(sprrjy props, String transform) {
        if (transform == null) {
            return;
        }
        // Each match is a step name and its bracketed arguments. Steps apply in written order, and
        // a later step of the same kind overwrites the same keys.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\w+)\\s*\\(([^)]*)\\)").matcher(transform);
        while (m.find()) {
            String[] args = m.group(2).trim().split("[\\s,]+");
            // A rotate argument that is not a number throws NumberFormatException, and later steps
            // are not applied.
            if ("rotate".equals(m.group(1)) && args.length >= 1) {
                // Negated to turn counter-clockwise into clockwise, so 0.5236 radians gives about
                // -30 degrees.
                double degrees = -Math.toDegrees(Double.parseDouble(args[0]));
                // The double modulo brings any angle into 0..360. For -30: -30 % 360 is -30, plus
                // 360 is 330, and % 360 keeps 330.
                degrees = ((degrees % 360) + 360) % 360;
                // Stored as 16.16 fixed point, so 330 degrees becomes 330 × 65536 = 21626880.
                props.spr_____100(4, (int) Math.round(degrees * 65536.0));
            } else if ("translate".equals(m.group(1)) && args.length >= 1) {
                // With one argument, only the x position is set and y keeps any earlier value.
                props.spr_____100(4129, new Length(args[0]).doubleValue());
                if (args.length >= 2) {
                    props.spr_____100(4130, new Length(args[1]).doubleValue());
                }
            }
        }
    }
}
