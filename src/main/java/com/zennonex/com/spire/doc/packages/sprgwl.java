package com.zennonex.com.spire.doc.packages;

/** A font face of its own style: a bold or italic face named apart from its family. */
public class sprgwl extends sproim {
    public sprgwl(String name, float size, boolean bold, boolean italic, boolean embedded, boolean symbol) {
        // Every value is passed to the base face unchanged.
        super(name, size, bold, italic, embedded, symbol);
    }
}
