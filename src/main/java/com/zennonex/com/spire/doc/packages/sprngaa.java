package com.zennonex.com.spire.doc.packages;

import java.util.List;

/** A part of a word-processing package: its name, content type, content and relationships. */
public class sprngaa {
    private final String name;
    private final String contentType;
    private final DataStream stream;
    private final List<sprhtz> relationships;

    /** A part of the name (absolute, such as /word/document.xml); relationships is null when the part has none. */
    public sprngaa(String name, String contentType, DataStream stream, List<sprhtz> relationships) {
        this.name = name;
        this.contentType = contentType;
        this.stream = stream;
        this.relationships = relationships;
    }

    /** The name of the part. */
    public String getName() {
        return name;
    }

    /** The content type of the part. */
    public String spr__233() {
        return contentType;
    }

    /** The content of the part. */
    public DataStream spr___3982() {
        return stream;
    }

    /** The relationships of the part, or null. */
    public List<sprhtz> spr___12077() {
        return relationships;
    }

    /** The target of the relationship as the name of a part of the package (the target itself when external). */
    public String spr_____12845(sprhtz relation) {
        String target = relation.target;
        // External targets and targets from the package root are returned unresolved.
        if (relation.spr___21096() || target.startsWith("/")) {
            return target;
        }
        // The folder of this part with its trailing slash: /word/document.xml gives /word/.
        String base = name.substring(0, name.lastIndexOf('/') + 1);
        String[] segments = (base + target).split("/");
        java.util.ArrayDeque<String> path = new java.util.ArrayDeque<>();
        for (String segment : segments) {
            // Empty segments come from the leading slash and from doubled slashes.
            if (segment.isEmpty() || ".".equals(segment)) {
                continue;
            }
            if ("..".equals(segment)) {
                // At the root this removes nothing, so a path never climbs above it.
                // /word/document.xml with ../media/a.png gives /media/a.png.
                path.pollLast();
            } else {
                path.addLast(segment);
            }
        }
        return "/" + String.join("/", path);
    }
}
