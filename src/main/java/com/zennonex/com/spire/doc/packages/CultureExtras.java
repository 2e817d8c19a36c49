package com.zennonex.com.spire.doc.packages;

/** Further facts of a culture, made on first use. */
public class CultureExtras {

    private final CultureInfoHolder culture;

    /**
     * Holds the culture as given; nothing is computed at construction.
     */
    public CultureExtras(CultureInfoHolder culture) {
        this.culture = culture;
    }

    /** The culture these facts are of. */
    public CultureInfoHolder getCulture() {
        return culture;
    }
}
