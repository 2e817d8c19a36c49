package com.zennonex.com.spire.doc.packages;

/**
 * An element that can be serialised: its attributes and its child elements. Each implementation
 * overrides the accessors it has; the others default to empty.
 */
public interface Element3 {

    /** The attributes of the element. */
    default AttributeDef[] getAttributes() {
        // An implementation overrides getAttributes or getStyles. Overriding neither gives an
        // empty array.
        return getStyles();
    }

    /** The attributes of the element (alternate accessor); empty by default. */
    default AttributeDef[] getStyles() {
        return new AttributeDef[0];
    }

    /** The child elements. */
    default Attribute[] getChildren() {
        // Overriding any one of getChildren, getElements or getItems serves all the callers above
        // it. The last in the chain returns a new empty array on each call.
        return getElements();
    }

    /** The child elements (alternate accessor). */
    default Attribute[] getElements() {
        return getItems();
    }

    /** The child elements (alternate accessor); empty by default. */
    default Attribute[] getItems() {
        return new Attribute[0];
    }

    /** The parts the element spans; empty by default. */
    default Part[] getBlocks() {
        return new Part[0];
    }
}
