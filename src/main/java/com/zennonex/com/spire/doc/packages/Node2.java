package com.zennonex.com.spire.doc.packages;

/**
 * A node that can be serialised: its attributes, child properties and parts. Each implementation
 * overrides the accessors it has; the others are empty.
 */
public interface Node2 {

    /**
     * Each call returns a new empty array, never null.
     */
    default Attribute[] getAttributes() {
        return new Attribute[0];
    }

    default Property[] getChildren() {
        return new Property[0];
    }

    default Part[] getParts() {
        return new Part[0];
    }

    default Property[] getProperties() {
        return new Property[0];
    }
}
