package com.zennonex.com.spire.doc.packages;

/** The Thai Buddhist calendar. */
public class ThaiTypeInfo extends TypeInfo {

    public ThaiTypeInfo() {
    }

    @Override
    public int[] ids() {
        // A new array each call, holding the single id 1.
        return new int[] { 1 };
    }
}
