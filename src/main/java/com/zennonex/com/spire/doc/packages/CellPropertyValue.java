package com.zennonex.com.spire.doc.packages;

/** The value of a table cell property; {@link #Empty} clears the property. */
public class CellPropertyValue {
    /**
     * One shared instance, matched by identity rather than by its null content.
     */
    public static final CellPropertyValue Empty = new CellPropertyValue(null);

    private final Object value;

    public CellPropertyValue(Object value) {
        this.value = value;
    }
}
