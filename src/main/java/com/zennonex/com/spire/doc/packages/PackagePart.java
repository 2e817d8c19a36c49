package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A part of a package being written: its name, content type, bytes and outgoing relationships. */
public class PackagePart {

    /** The relationships of a part, numbered rId1, rId2... in the order they are added. */
    public static final class RelationshipList {
        private final List<String[]> items = new ArrayList<String[]>();

        /** Adds a relationship (id, type, target, "External" or "Internal") and returns its id. */
        public String addRelationship(String type, String target, boolean external) {
            // Ids come from the count, so the third relationship added gets rId3. Nothing is ever
            // removed, so ids stay unique.
            String id = "rId" + (items.size() + 1);
            items.add(new String[] { id, type, target, external ? "External" : "Internal" });
            return id;
        }
    }

    private final String name;
    private final String contentType;
    private ByteArrayStream stream = new ByteArrayStream();
    private final RelationshipList relationships = new RelationshipList();
    private ProgressListener extensions;

    public PackagePart(String name, String contentType) {
        this.name = name;
        this.contentType = contentType;
    }

    /** A part whose content is read from the stream. */
    public PackagePart(SeekableStream source, ProgressListener listener) {
        // A part read from a stream has an empty name and content type.
        this.name = "";
        this.contentType = "";
        this.extensions = listener;
        byte[] buffer = new byte[8192];
        int n;
        // The source is copied from its current position until read returns 0 or less.
        while ((n = source.read(buffer, 0, buffer.length)) > 0) {
            stream.write(buffer, 0, n);
        }
    }

    public String getName() {
        return name;
    }

    public String getPartName() {
        return name;
    }

    public String getContentType() {
        return contentType;
    }

    /** The stream the content of the part is written to. */
    public ByteArrayStream getStream() {
        return stream;
    }

    /** Replaces the content of the part by that of the stream. */
    public void setContent(ByteArrayStream content) {
        // Swaps in a new stream, so a stream taken earlier from getStream no longer belongs to the
        // part.
        this.stream = new ByteArrayStream();
        // The bytes are copied, so later writes to content do not reach the part.
        byte[] bytes = content.toByteArray();
        this.stream.write(bytes, 0, bytes.length);
    }

    public RelationshipList getRelationships() {
        return relationships;
    }

    /** The extensions given with the content, or null. */
    public ProgressListener getExtensions() {
        return extensions;
    }
}
