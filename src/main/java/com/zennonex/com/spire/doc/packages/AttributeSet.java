package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** Attributes that a part of a style definition puts on the element being written. */
public class AttributeSet {

    /**
     * Insertion order is kept; duplicates are not merged.
     */
    private final List<XmlAttribute> attributes = new ArrayList<XmlAttribute>();

    /** Adds an attribute to put on the element. */
    public void add(XmlAttribute attribute) {
        attributes.add(attribute);
    }

    /** Puts every attribute on {@code parent}. */
    public void apply(Parent parent) {
        // Attributes go onto the parent in the order they were added.
        for (XmlAttribute attribute : attributes) {
            parent.addAttribute(attribute);
        }
    }
}
