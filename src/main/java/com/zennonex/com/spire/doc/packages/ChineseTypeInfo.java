package com.zennonex.com.spire.doc.packages;

/** The Taiwan calendar (Republic of China era years). */
public class ChineseTypeInfo extends TypeInfo {

    public ChineseTypeInfo() {
    }

    @Override
    public int[] ids() {
        // A new array on every call, so a caller changing it affects no other caller.
        return new int[] { 1 };
    }
}
