package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import com.zennonex.com.spire.doc.formatting.AttrCollection;

/** The attributes of a shape as a reader gathers them, by number, before they are set on the shape. */
public class sprrjy extends AttrCollection {

    private static final int KEY_BEHIND_DOC = 954;
    private static final int KEY_WRAP_STYLE = 4097;
    private static final int KEY_RELATIVE_HEIGHT = 4154;

    @Override
    protected Object getDefValue(int key) {
        // Only the behind-document key has a default, false; every other unset key reads as null.
        return key == KEY_BEHIND_DOC ? Boolean.FALSE : null;
    }

    /** The value of the attribute, or its default. */
    public Object spr_____104(int key) {
        return getPropertyValue(key);
    }

    /** The value set for the attribute, or null (no default). */
    public Object spr_____880(int key) {
        // hasKey comes first so that the default does not show: an unset behind-document key gives
        // null here but false from spr_____104.
        return hasKey(key) ? getPropertyValue(key) : null;
    }

    /** Whether the shape is inline with the text. */
    public boolean spr_____2735() {
        // An unset wrap style reads as null, which is not Inline, so the result is false.
        return getPropertyValue(KEY_WRAP_STYLE) == TextWrappingStyle.Inline;
    }

    /** Whether the shape lies behind the text. */
    public boolean spr_____11486() {
        // A null or non-Boolean value gives false.
        return Boolean.TRUE.equals(getPropertyValue(KEY_BEHIND_DOC));
    }

    /** The relative height (z-order) of the shape; 0 when it has none. */
    public long spr___18696() {
        Object value = getPropertyValue(KEY_RELATIVE_HEIGHT);
        // Any Number type is accepted and fractions are cut off; an unset key or a non-number
        // gives 0.
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }
}
