package com.zennonex.com.spire.doc.packages;

/** The Japanese calendar, with its imperial eras (the latest first). */
public class JapaneseTypeInfo extends TypeInfo {

    public JapaneseTypeInfo() {
    }

    @Override
    public int[] ids() {
        // A new array on each call, so callers may change it freely.
        return new int[] { 5, 4, 3, 2, 1 };
    }
}
