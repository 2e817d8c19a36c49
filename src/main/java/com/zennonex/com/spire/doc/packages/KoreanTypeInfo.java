package com.zennonex.com.spire.doc.packages;

/** The Korean calendar (Dangi era years). */
public class KoreanTypeInfo extends TypeInfo {

    public KoreanTypeInfo() {
    }

    @Override
    public int[] ids() {
        // A new array each call, so a caller may change it without affecting others.
        return new int[] { 1 };
    }
}
