package com.zennonex.com.spire.doc.packages;

/** The Umm al-Qura calendar of Saudi Arabia. */
public class ArabicTypeInfo extends TypeInfo {

    public ArabicTypeInfo() {
    }

    @Override
    public int[] ids() {
        // A new array is made on each call, so callers may change it.
        return new int[] { 1 };
    }
}
