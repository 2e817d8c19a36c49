package com.zennonex.com.spire.doc.packages;

/** An XML attribute to write: a local name, a value, and an optional prefix and namespace. */
public class AttributeDef {

    private String name;
    private Object value;
    private String prefix;
    private String namespaceUri;

    /**
     * Prefix and namespace start null; set them separately.
     */
    public AttributeDef(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /** The value as text, or null when there is no value. */
    public String getValueString() {
        return value == null ? null : value.toString();
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getNamespaceUri() {
        return namespaceUri;
    }

    public void setNamespaceUri(String namespaceUri) {
        this.namespaceUri = namespaceUri;
    }

    @Override
    public String toString() {
        // A null or empty prefix writes no colon, and the namespace URI is never written. For
        // example, prefix "w", name "val", value 5 gives "w:val=5".
        return (prefix == null || prefix.isEmpty() ? "" : prefix + ":") + name + "=" + value;
    }
}
