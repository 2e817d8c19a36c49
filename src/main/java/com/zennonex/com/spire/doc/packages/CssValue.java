package com.zennonex.com.spire.doc.packages;

/** A CSS property with the values it takes for each side or corner. */
public class CssValue {
    private final String name;
    private final String[] values;

    /**
     * Called with no values, the array is empty; it is kept as given, not copied.
     */
    public CssValue(String name, String... values) {
        this.name = name;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public String[] getValues() {
        return values;
    }
}
