package com.zennonex.com.spire.doc.packages;

/** The cultures of the current thread: the one for formatting and the one for user interface texts. */
public final class CultureProvider {

    /**
     * Each thread gets its own provider, so a set culture affects only the calling thread, and new
     * threads start with none set.
     */
    private static final ThreadLocal<CultureProvider> CURRENT = ThreadLocal.withInitial(CultureProvider::new);

    private CultureInfoHolder culture;
    private CultureInfoHolder uiCulture;

    private CultureProvider() {
    }

    /** The cultures of the calling thread. */
    public static CultureProvider current() {
        return CURRENT.get();
    }

    /** The culture-independent culture. */
    public CultureInfoHolder getInvariant() {
        return CultureInfoHolder.getInvariantInstance();
    }

    /** The formatting culture of the thread; the invariant culture until one is set. */
    public CultureInfoHolder getDefault() {
        // Null means unset, so setting null returns the thread to the invariant culture.
        return culture == null ? getInvariant() : culture;
    }

    public void setDefault(CultureInfoHolder value) {
        culture = value;
    }

    /** The user interface culture of the thread; the formatting culture until one is set. */
    public CultureInfoHolder getUiCulture() {
        // Falls back to getDefault at each call, so until set it follows later changes to the
        // formatting culture.
        return uiCulture == null ? getDefault() : uiCulture;
    }

    public void setUiCulture(CultureInfoHolder value) {
        uiCulture = value;
    }
}
