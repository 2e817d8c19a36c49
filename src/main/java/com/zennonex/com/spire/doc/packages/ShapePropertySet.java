package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import java.util.TreeMap;

/** The drawing properties of a shape by id, in id order. */
public class ShapePropertySet {
    /** The wrapping of a shape that sets none. */
    public static final TextWrappingStyle DEFAULT_WRAPPING = TextWrappingStyle.Square;

    private final TreeMap<Integer, Object> values = new TreeMap<>();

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
}
