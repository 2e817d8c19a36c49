package com.zennonex.com.spire.doc.packages;

/** The cultures text is formatted in. */
public final class CultureHelper {

    private CultureHelper() {
    }

    /** The culture-independent culture. */
    public static CultureInfoHolder getInvariantCulture() {
        // Goes through CultureComparer, so callers receive its shared invariant instance.
        return CultureComparer.getInvariantCulture();
    }

    /** The culture of the current thread. */
    public static CultureInfoHolder getCurrentCulture() {
        return CultureInfoHolder.getCurrent();
    }
}
