package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.ShapeType;
import java.util.EnumMap;

/** The default adjust values of the preset shapes that have them. */
public final class ShapeDefaults {
    /**
     * Types missing from the map have no defaults and get null.
     */
    private static final EnumMap<ShapeType, ShapePropertySet> DEFAULTS = new EnumMap<>(ShapeType.class);

    static {
        ShapePropertySet roundRect = new ShapePropertySet();
        // The adjust value for a round rectangle when the shape sets none.
        roundRect.setProperty(327, 3600);
        DEFAULTS.put(ShapeType.Round_Rectangle, roundRect);
    }

    private ShapeDefaults() {
    }

    /** The defaults of the shape type, or null when it has none. */
    public static ShapePropertySet getDefaults(ShapeType type) {
        // The same set is handed to every caller, so a change to it changes the defaults of every
        // later shape of that type.
        return type == null ? null : DEFAULTS.get(type);
    }
}
