package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.AttrCollection;
import com.zennonex.com.spire.doc.fields.shape.ShapeFormat;

/** Readers of the small DrawingML values: offsets, extents, rectangles, colour pairs and locks. */
public final class ValueReaders {

    /** The DrawingML lock attributes and the shape attributes they set. */
    private static final String[] LOCK_NAMES = { "noRot", "noChangeAspect", "noMove", "noSelect", "noCrop",
        "noEditPoints", "noTextEdit", "noAdjustHandles", "noGrp" };
    /**
     * LOCK_KEYS[i] is the attribute key set for LOCK_NAMES[i], so both arrays must keep the same
     * length and order.
     */
    private static final int[] LOCK_KEYS = { 119, 120, 121, 122, 123, 124, 125, 126, 127 };

    private ValueReaders() {
    }

    /**
     * The attribute as a whole number; 0 when it is absent or not a number. Surrounding whitespace
     * is trimmed before parsing.
     */
    static long attribute(sprkaaa reader, String name) {
        String value = reader.spr_____13282(name);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The offset of the current element (a transform's offset); its two coordinates are attributes the chart converter hides. */
    public static Transform2 readTransform(XmlReader reader) {
        return new Transform2((int) attribute(reader, ""), (int) attribute(reader, ""));
    }

    /** The extent of the current element (a transform's size); its width and height are attributes the chart converter hides. */
    public static SizeValue readSize(XmlReader reader) {
        return new SizeValue((int) attribute(reader, ""), (int) attribute(reader, ""));
    }

    /**
     * The relative rectangle (l, t, r, b attributes, each an inset from its edge) of the current element,
     * so that its left, top, right and bottom give the four insets.
     */
    public static Rectangle2 readRect(XmlReader reader) {
        int l = (int) attribute(reader, "l");
        int t = (int) attribute(reader, "t");
        int r = (int) attribute(reader, "r");
        int b = (int) attribute(reader, "b");
        // The third and fourth arguments are widths from the insets: l=10, t=20, r=30, b=50 passes
        // (10, 20, 20, 30). Missing attributes count as 0.
        return new Rectangle2(l, t, r - l, b - t);
    }

    /** The colour held by the current element (such as clrFrom or clrTo); NONE when it holds none. The RGB and preset colour elements are names the shape reader hides. */
    public static ColorValue readColorPair(XmlReader reader, ColorScheme scheme) {
        ColorValue color = ColorValue.NONE;
        String name = reader.getLocalName();
        // Of the colour elements inside, the last one that parses decides the result; an element
        // without a val attribute leaves the colour as it was.
        while (reader.isAt(name)) {
            String kind = reader.getLocalName();
            String value = reader.spr_____13282("val");
            if (value == null) {
                continue;
            }
            if ("".equals(kind) || "sysClr".equals(kind)) {
                color = AttributeConverter.parseColorValue(value);
            } else if ("".equals(kind)) {
                color = ColorParser.parseColorString(value);
            } else if ("schemeClr".equals(kind) && scheme != null && scheme.getEntries().containsKey(value)) {
                color = ((ColorSchemeEntry) scheme.getEntries().get_Item(value)).getValue();
            }
        }
        return color;
    }

    /** Reads the lock attributes of the current element (such as picLocks) into the format. */
    public static void readInto(XmlReader reader, ShapeFormat format) {
        readLocks(reader, format);
    }

    /** Reads the lock attributes of the current element into the attributes. */
    static void readLocks(sprkaaa reader, AttrCollection attributes) {
        // Only attributes present are written; a lock that is absent leaves its property
        // untouched.
        for (int i = 0; i < LOCK_NAMES.length; i++) {
            String value = reader.spr_____13282(LOCK_NAMES[i]);
            if (value != null) {
                attributes.setPropertyValue(LOCK_KEYS[i], reader.spr_____11634(value));
            }
        }
    }
}
