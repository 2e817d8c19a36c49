package com.zennonex.com.spire.doc.packages;

/** The Hijri (Islamic lunar) calendar. */
public class RightToLeftTypeInfo extends TypeInfo {

    public RightToLeftTypeInfo() {
    }

    @Override
    public int[] ids() {
        // A new array on each call, so a caller changing it affects no other caller.
        return new int[] { 1 };
    }
}
