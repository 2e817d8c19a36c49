package com.zennonex.com.spire.doc.packages;

/** The type of a record structure or enumeration. */
public class spremu {
    private final Class<?> type;

    /**
     * The type is stored as given; null is not rejected here.
     */
    public spremu(Class<?> type) {
        this.type = type;
    }

    public Class<?> getType() {
        return type;
    }
}
