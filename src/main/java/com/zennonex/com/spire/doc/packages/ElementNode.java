package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A node on the stack of the markup reader, with its attributes; nodes are used again. */
public class ElementNode {

    public String name;
    public String value;
    public int nodeType;
    public StyleRule rule;
    public ParseState state;
    public boolean hasAttributes;
    public boolean inserted;
    public int nodeFlags;
    public String prefix;

    /**
     * Holds AttributeNode objects past attributeCount so they can be used again; only the first
     * attributeCount are live.
     */
    private final List<AttributeNode> attributes = new ArrayList<>();
    private int attributeCount;

    /** Makes this node a new one of the name, kind and value, with no attributes. */
    public void setValue(String name, int nodeType, String value) {
        this.name = name;
        this.nodeType = nodeType;
        this.value = value;
        this.rule = null;
        this.state = null;
        this.hasAttributes = false;
        this.inserted = false;
        this.nodeFlags = 0;
        this.prefix = null;
        // The attribute list is kept. Later setAttribute calls reset the old objects in place, so
        // a caller still holding one sees it change.
        this.attributeCount = 0;
    }

    public int attributeCount() {
        return attributeCount;
    }

    /** The attribute at the index, or null. */
    public AttributeNode getAttributeAt(int index) {
        // Indexes past attributeCount give null, even where the list still holds an older object.
        return index >= 0 && index < attributeCount ? attributes.get(index) : null;
    }

    /** The index of the attribute of the name (ignoring case), or -1. */
    public int getAttributeIndex(String attributeName) {
        // Always ignores case, whatever ignoreCase a setAttribute call used.
        for (int i = 0; i < attributeCount; i++) {
            if (attributes.get(i).name.equalsIgnoreCase(attributeName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds an attribute; null when the node has one of that name already (compared ignoring case
     * when ignoreCase is set).
     */
    public AttributeNode setAttribute(String attributeName, String attributeValue, char quote, boolean ignoreCase) {
        for (int i = 0; i < attributeCount; i++) {
            String existing = attributes.get(i).name;
            if (ignoreCase ? existing.equalsIgnoreCase(attributeName) : existing.equals(attributeName)) {
                return null;
            }
        }
        AttributeNode attr;
        // A free slot from an earlier use is reset rather than replaced, which keeps the list from
        // growing on each reuse.
        if (attributeCount < attributes.size()) {
            attr = attributes.get(attributeCount);
            attr.reset(attributeName, attributeValue, quote);
        } else {
            attr = new AttributeNode(attributeName, attributeValue, quote);
            attributes.add(attr);
        }
        attributeCount++;
        return attr;
    }

    /** Copies the attributes of the other node onto this one. */
    public void copyAttributes(ElementNode other) {
        for (int i = 0; i < other.attributeCount; i++) {
            AttributeNode source = other.attributes.get(i);
            // Names are compared exactly, so names that differ only in case are both copied. A
            // name this node already has is skipped, and its own value and style stay. An
            // attribute without a value is copied with null.
            AttributeNode copy = setAttribute(source.name, source.hasValue() ? source.getValue() : null,
                    source.quoteChar, false);
            if (copy != null) {
                copy.style = source.style;
            }
        }
    }
}
