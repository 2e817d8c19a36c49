package com.zennonex.com.spire.doc.packages;

/// <summary>

/// Stores the external combination operator taken from the flags.

/// </summary>
public class CombinationOperatorProperty extends PropertyFlagsBase {
    public final static String combinationOperatorKey = "EXTERNAL_COMBINATION_OPERATOR";

    @Override
    public void setFlags(int value) {
        flags = value;
        fiedDescriptionMap.put(combinationOperatorKey, (value & 0x7));
    }
}
