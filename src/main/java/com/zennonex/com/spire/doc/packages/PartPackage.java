package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The parts of an Office Open XML package being written, linked by their relationships. */
public class PartPackage {
    private final List<PackagePart> parts = new ArrayList<PackagePart>();

    /** The parts, in the order they were made. */
    public List<PackagePart> getParts() {
        return parts;
    }

    /**
     * Makes a part of the name and content type, related to the parent part by a relationship of the
     * type; target[0] receives the id of the relationship.
     */
    public PackagePart createPart(PackagePart parent, String partName, String contentType, String relType, String[] target) {
        PackagePart part = new PackagePart(partName, contentType);
        // The part is listed before its relationship is added; false marks a target inside the
        // package.
        parts.add(part);
        target[0] = parent.getRelationships().addRelationship(relType, relativeName(parent.getName(), partName), false);
        return part;
    }

    /** The name of the part as seen from the folder of the source part (../media/image1.png and the like). */
    static String relativeName(String source, String partName) {
        String[] from = source.split("/");
        String[] to = partName.split("/");
        int common = 0;
        // The last segment is the file name and never counts as a shared folder.
        while (common < from.length - 1 && common < to.length - 1 && from[common].equals(to[common])) {
            common++;
        }
        StringBuilder result = new StringBuilder();
        // Example: "/ppt/slides/slide1.xml" and "/ppt/media/image1.png" share two segments, which
        // gives one "../" and then "media/image1.png".
        for (int i = common; i < from.length - 1; i++) {
            result.append("../");
        }
        for (int i = common; i < to.length; i++) {
            if (i > common) {
                result.append('/');
            }
            result.append(to[i]);
        }
        return result.toString();
    }
}
