package com.zennonex.com.spire.doc.packages;

/** The property of a line that names the section it is laid out in. */
public class SectionProperty {
    /**
     * Set once by the constructor. Nothing here rejects null, so getSection may return null.
     */
    private final ShapeNode section;

    public SectionProperty(ShapeNode section) {
        this.section = section;
    }

    /** The story node of the section, with its document grid. */
    public ShapeNode getSection() {
        return section;
    }
}
