package com.zennonex.com.spire.doc.packages;

/** Helpers for chart parts. */
public final class ChartUtil {

    private ChartUtil() {
    }

    /** The part itself or the nearest part it sits in that is of the given type; null when none is. */
    public static <T> T findAncestor(Object part, Class<T> type) {
        // A null part gives null.
        Object at = part;
        while (at != null) {
            if (type.isInstance(at)) {
                return type.cast(at);
            }
            // Only a ChartPart leads upward; any other object ends the walk once it has been
            // checked itself.
            at = at instanceof ChartPart ? ((ChartPart) at).getParent() : null;
        }
        return null;
    }
}
