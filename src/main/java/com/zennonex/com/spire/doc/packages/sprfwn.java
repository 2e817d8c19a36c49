package com.zennonex.com.spire.doc.packages;

/** The element a selector is matched against. */
public class sprfwn {

    private final sprsqm node;

    public sprfwn(sprsqm node) {
        this.node = node;
    }

    /** The element. */
    public sprsqm spr___11174() {
        return node;
    }

    /** The same matching for another element. */
    public sprfwn spr___18957(sprsqm other) {
        // Returns a new object; this one keeps its own element.
        return new sprfwn(other);
    }
}
