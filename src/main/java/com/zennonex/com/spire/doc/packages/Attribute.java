package com.zennonex.com.spire.doc.packages;

/** A named value of a serialised element: an attribute value or a child element. */
public class Attribute {

    private String name;
    /**
     * Either an attribute value or a child element; name and value can both change and may be
     * null.
     */
    private Object value;

    public Attribute(String name, Object value) {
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

    @Override
    public String toString() {
        // A null name or value prints as "null".
        return name + "=" + value;
    }
}
