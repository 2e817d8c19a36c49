package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A package being written: its parts and the relationships of the package itself.
 */
public class OpcPackage {
    private final List<PackagePart> parts = new ArrayList<>();
    private final PackagePart.RelationshipList relationships = new PackagePart.RelationshipList();

    /** The parts, in the order they were added. */
    public List<PackagePart> getParts() {
        return parts;
    }

    /** The relationships of the package. */
    public PackagePart.RelationshipList getRelationships() {
        return relationships;
    }
}
