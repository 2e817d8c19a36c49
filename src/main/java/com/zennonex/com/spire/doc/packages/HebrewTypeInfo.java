/*
 * A TypeInfo for the Hebrew calendar that reports the single id 1.
 */
package com.zennonex.com.spire.doc.packages;

/** The Hebrew calendar. */
public class HebrewTypeInfo extends TypeInfo {

    public HebrewTypeInfo() {
    }

    @Override
    public int[] ids() {
        return new int[] { 1 };
    }
}
