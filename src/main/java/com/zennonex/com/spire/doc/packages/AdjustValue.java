package com.zennonex.com.spire.doc.packages;

/** A named adjust value of a custom shape. */
public class AdjustValue {
    private final String name;

    /**
     * The name is stored as given, with no null check.
     */
    public AdjustValue(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
