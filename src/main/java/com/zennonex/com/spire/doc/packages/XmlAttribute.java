package com.zennonex.com.spire.doc.packages;

/** A name and value pair written as an attribute of an element. */
public class XmlAttribute {
    private final String name;
    private final String value;

    public XmlAttribute(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // The value goes between the quotes unchanged, for example a="1".
        return name + "=\"" + value + "\"";
    }
}
