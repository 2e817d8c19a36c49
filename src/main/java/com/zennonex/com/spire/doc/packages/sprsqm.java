package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A node of the tree style sheet selectors walk: an element or the document above the root. */
public class sprsqm {

    private final spritm kind;
    private final String name;
    private final List<sprsqm> children = new ArrayList<>();
    private sprsqm parent;

    /** A document node. */
    public sprsqm() {
        // A document node has no name, and spr___1939 always skips it.
        this.kind = spritm.spr__1;
        this.name = null;
    }

    /** An element node with the given name. */
    public sprsqm(String name) {
        this.kind = spritm.spr__9;
        this.name = name;
    }

    /** The kind of this node. */
    public spritm spr___10077() {
        return kind;
    }

    /** The element name, or null for a document. */
    public String getName() {
        return name;
    }

    /** The parent node, or null. */
    public sprsqm spr〨__54() {
        return parent;
    }

    /** The nearest earlier sibling that is an element, or null. */
    public sprsqm spr___1939() {
        if (parent == null) {
            return null;
        }
        // indexOf relies on equals, which this class does not override, so it matches by identity.
        // Document siblings are passed over.
        for (int i = parent.children.indexOf(this) - 1; i >= 0; i--) {
            sprsqm sibling = parent.children.get(i);
            if (sibling.kind == spritm.spr__9) {
                return sibling;
            }
        }
        return null;
    }

    /** Adds the node as the last child and returns it. */
    public sprsqm appendChild(sprsqm child) {
        // The parent is overwritten, not checked. appendChild is the only place that sets it.
        child.parent = this;
        children.add(child);
        return child;
    }
}
