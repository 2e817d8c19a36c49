package com.zennonex.com.spire.doc.packages;

/** An import of another namespace's schema. */
public class ImportNode extends SchemaItem {
    /**
     * Both values are null until their setters are called.
     */
    private String namespace;
    private String schemaLocation;

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String value) {
        this.namespace = value;
    }

    public String getSchemaLocation() {
        return schemaLocation;
    }

    public void setSchemaLocation(String value) {
        this.schemaLocation = value;
    }
}
