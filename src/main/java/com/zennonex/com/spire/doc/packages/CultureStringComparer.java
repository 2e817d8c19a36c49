package com.zennonex.com.spire.doc.packages;

public final class CultureStringComparer extends StringComparerBase {

    /**
     * Compares two strings.
     */
    @Override
    public int compare(String str1, String str2) {
        long flags = (ignoreCase) ? 1 : 0;
        return collator.compareStrings(str1, str2, flags);
    }

    /**
     * Indicates whether two strings are the same
     */
    @Override
    public boolean equals(String str1, String str2) {
        if (compare(str1, str2) == 0)
            return true;
        else
            return false;
    }

    private boolean ignoreCase;
    private CultureComparer.CompareInfo collator;

    /**
     * Initializes a new instance of the CultureStringComparer class.
     */
    public CultureStringComparer(CultureComparer cultureinfo, boolean ignoreCase) {
        collator = cultureinfo.getCollator();
        this.ignoreCase = ignoreCase;
    }

    /**
     * Returns the hash code for a string.
     */
    @Override
    public int hashCode(String obj) {
        if (obj == null) {
            throw new ArgumentNullException("");
        }
        long flags = (ignoreCase) ? 1 : 0;
        return collator.sortKey(obj, flags).hashCode();
    }
}
