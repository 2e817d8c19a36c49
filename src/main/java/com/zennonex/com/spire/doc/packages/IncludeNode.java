package com.zennonex.com.spire.doc.packages;

/** An include of a schema document of the same namespace. */
public class IncludeNode extends SchemaItem {
    /**
     * Null until setSchemaLocation is called.
     */
    private String schemaLocation;

    public String getSchemaLocation() {
        return schemaLocation;
    }

    public void setSchemaLocation(String value) {
        this.schemaLocation = value;
    }
}
