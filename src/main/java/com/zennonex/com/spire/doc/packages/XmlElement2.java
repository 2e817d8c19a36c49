package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * An XML element being built: its name, its attributes and its child elements, in order.
 */
public class XmlElement2 {
    private final String name;
    private final List<XmlAttribute> attributes = new ArrayList<>();
    private final List<XmlElement2> children = new ArrayList<>();
    private String text;

    public XmlElement2(String name) {
        this.name = name;
    }

    /** The element as a child node of another element. */
    public static XmlElement2 wrap(XmlElement2 element) {
        return element;
    }

    public void addChild(XmlElement2 child) {
        children.add(child);
    }

    public void addAttribute(XmlAttribute attribute) {
        attributes.add(attribute);
    }

    public String getName() {
        return name;
    }

    public List<XmlAttribute> getAttributes() {
        return attributes;
    }

    public List<XmlElement2> getChildren() {
        return children;
    }

    /** The text of the element, or null. */
    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }
}
