package com.zennonex.com.spire.doc.packages;

/** A writer of the XML of one part of a package being written. */
public class PartContext extends XmlWriter {
    private final PackagePart part;

    public PartContext(PackagePart part) {
        // Everything written goes into the part's own stream.
        super(part.getStream(), false);
        this.part = part;
    }

    /** The part written to. */
    public PackagePart getPart() {
        return part;
    }
}
