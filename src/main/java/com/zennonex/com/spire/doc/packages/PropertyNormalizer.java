package com.zennonex.com.spire.doc.packages;

/** Tidies the properties of a shape after they are read from the binary drawing format. */
public final class PropertyNormalizer {

    private PropertyNormalizer() {
    }

    /** Drops the properties that were read without a value. */
    public static void normalize(ShapeProperties properties) {
        for (Integer id : properties.getPropertyIds()) {
            if (properties.get(id) == null) {
                // Only ids whose value reads null are removed; the others keep their values.
                properties.removeKey(id);
            }
        }
    }
}
