package com.zennonex.com.spire.doc.packages;

/** An element being written that takes attributes and the properties applied to it. */
public interface Parent {

    /**
     * Attributes are added in the order of the calls.
     */
    void addAttribute(XmlAttribute attribute);
}
