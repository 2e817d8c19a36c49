package com.zennonex.com.spire.doc.packages;

/** The schemas used together: their global attribute declarations by qualified name. */
public class SchemaSet {
    /**
     * Created once; callers add declarations to the returned table.
     */
    private final ElementTable globalAttributes = new ElementTable();

    public ElementTable getGlobalAttributes() {
        return globalAttributes;
    }
}
