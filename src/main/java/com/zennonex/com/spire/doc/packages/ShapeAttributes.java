package com.zennonex.com.spire.doc.packages;

/**
 * The attributes of a DrawingML shape as the writer needs them, taken from the shape's properties.
 * Each field holds the property of the number given beside it, or null when the shape sets none;
 * the field names follow the writer that reads them.
 */
public class ShapeAttributes {
    /** Wrap distances: top 901, bottom 903, left 900, right 902. */
    public Object lockGroup, lockRotation, lockCrop, lockText;
    /** The z-order (4154). */
    public Object lockDrawing;
    /** Behind the text (954), locked (4099), laid out in a table cell (944), may overlap (950). */
    public boolean lockAspect, lockFlag, lockVertices, lockAdjust;
    /** Hidden (958). */
    public Object hidden;
    /** Base (1988) and percentage (1984) of a relative width. */
    public Object transparency, opacity;
    /** Base (1989) and percentage (1985) of a relative height. */
    public Object wrapDistance, wrapDistanceRatio;
    /** Hyperlink (898), its target frame (4120) and tooltip (909). */
    public Object hyperlinkClick, targetFrame, tooltip;
    /** Effect extents (4146, 4143, 4145, 4144). */
    public Integer fillStyle, lineStyle, effectStyle, fontStyle;
    /** Wrapping style (4097) and side (4098), each in a holder; the side's holder is empty when the shape sets none. */
    public Object wrapStyle, wrapType;
    /** Horizontal base (912), alignment code (911) and offset in points (4129). */
    public Object relativeHeight;
    public Integer horizontalPosition;
    public Object horizontalOffset;
    /** Vertical base (914), alignment (913) and offset in points (4130). */
    public Object behindDoc, verticalPosition, verticalOffset;
    /** Size in points (4131, 4132). */
    public Object width, height;
    /** Name (896), description (897) and title (4103). */
    public Object name, descr, title;
    /** Wrap polygon (899) and whether it was edited. */
    public Object polygon, editPoints;
    /** Frame locks: aspect (120), grouping (127), move (121), select (122); drill-down and resize have no property. */
    public Object noChangeAspect, noEdit, noMove, noSelect, noDrilldown, noResize;

    /** Clears every attribute back to its default. */
    public void reset() {
        // The fields go back to null except the four booleans, which go back to fixed defaults.
        lockGroup = lockRotation = lockCrop = lockText = lockDrawing = hidden = null;
        lockAspect = false;
        lockFlag = false;
        // Cells and overlap default to true, so a shape that sets neither of 944 and 950 keeps
        // true after reset.
        lockVertices = true;
        lockAdjust = true;
        transparency = opacity = wrapDistance = wrapDistanceRatio = null;
        hyperlinkClick = targetFrame = tooltip = null;
        fillStyle = lineStyle = effectStyle = fontStyle = null;
        wrapStyle = wrapType = null;
        relativeHeight = horizontalOffset = null;
        horizontalPosition = null;
        behindDoc = verticalPosition = verticalOffset = width = height = null;
        name = descr = title = polygon = editPoints = null;
        noChangeAspect = noEdit = noMove = noSelect = noDrilldown = noResize = null;
    }

    /**
     * An EnumValue gives its code. Any other Number is cut to an int, so 2.7 gives 2. Anything
     * else, null included, gives null.
     */
    private static Integer code(Object value) {
        if (value instanceof EnumValue) {
            return ((EnumValue) value).getValue();
        }
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    /**
     * Null for a missing or non-numeric property, so the writer can tell "not set" from 0.
     */
    private static Double toDouble(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : null;
    }

    private static Float toFloat(Object value) {
        return value instanceof Number ? ((Number) value).floatValue() : null;
    }

    /**
     * A property that is not a Boolean (missing or of another type) leaves the default passed in.
     */
    private static boolean flag(Object value, boolean defaultValue) {
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** Takes the attributes the properties set. */
    public void load(ShapePropertySet p) {
        // load overwrites most fields, but the four flags and wrapStyle keep their earlier values
        // when the shape does not set them. Call reset first when this object is reused for
        // another shape.
        lockGroup = p.getProperty(901);
        lockRotation = p.getProperty(903);
        lockCrop = p.getProperty(900);
        lockText = p.getProperty(902);
        lockDrawing = p.getProperty(4154);
        // Each flag falls back to its own current value, which is false or true as reset left it.
        lockAspect = flag(p.getProperty(954), lockAspect);
        lockFlag = flag(p.getProperty(4099), lockFlag);
        lockVertices = flag(p.getProperty(944), lockVertices);
        lockAdjust = flag(p.getProperty(950), lockAdjust);
        hidden = p.getProperty(958);
        transparency = code(p.getProperty(1988));
        opacity = toFloat(p.getProperty(1984));
        wrapDistance = code(p.getProperty(1989));
        wrapDistanceRatio = toFloat(p.getProperty(1985));
        hyperlinkClick = p.getProperty(898);
        targetFrame = p.getProperty(4120);
        tooltip = p.getProperty(909);
        fillStyle = code(p.getProperty(4146));
        lineStyle = code(p.getProperty(4143));
        effectStyle = code(p.getProperty(4145));
        fontStyle = code(p.getProperty(4144));
        // The style may be stored either as the enum or as a plain number; both are widened to a
        // long in the holder.
        Object style = p.getProperty(4097);
        if (style instanceof com.zennonex.com.spire.doc.documents.TextWrappingStyle) {
            wrapStyle = new ValueHolder<Long>((long) ((com.zennonex.com.spire.doc.documents.TextWrappingStyle) style).getValue());
        } else if (style instanceof Number) {
            wrapStyle = new ValueHolder<Long>(((Number) style).longValue());
        }
        // Always a holder, even when 4098 is missing, so the writer checks the held value rather
        // than the field for null.
        wrapType = new ValueHolder<Object>(p.getProperty(4098));
        relativeHeight = p.getProperty(912);
        horizontalPosition = code(p.getProperty(911));
        horizontalOffset = toDouble(p.getProperty(4129));
        behindDoc = p.getProperty(914);
        verticalPosition = p.getProperty(913);
        verticalOffset = toDouble(p.getProperty(4130));
        width = toDouble(p.getProperty(4131));
        height = toDouble(p.getProperty(4132));
        name = p.getProperty(896);
        descr = p.getProperty(897);
        title = p.getProperty(4103);
        polygon = p.getProperty(899);
        noChangeAspect = p.getProperty(120);
        noEdit = p.getProperty(127);
        noMove = p.getProperty(121);
        noSelect = p.getProperty(122);
    }
}
