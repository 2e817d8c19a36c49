package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A stretch of book text that carries the same formatting properties. */
public class Chunk {

    private final int start;
    private final int end;
    private final List<PropertyEntry> properties = new ArrayList<PropertyEntry>();

    /** A chunk from position start up to end (not included). */
    public Chunk(int start, int end) {
        this.start = start;
        // There is no check that start is at most end. A chunk from 5 to 8 covers positions 5, 6
        // and 7.
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    /** The properties of the chunk; add to this list to give the chunk a property. */
    public List<PropertyEntry> getProperties() {
        return properties;
    }

    /** The value of the property of the kind, or null. */
    byte[] find(PropertyKind kind) {
        // When several entries have the kind, the first one wins.
        for (PropertyEntry entry : properties) {
            if (PropertyKind.fromCode(entry.getKey().getId()) == kind) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** Whether the one-byte flag property of the kind is set to 1. */
    boolean isSet(PropertyKind kind) {
        byte[] value = find(kind);
        // An absent or empty value reads as not set, and so does any first byte other than 1, such
        // as 2 or 0xFF.
        return value != null && value.length > 0 && (value[0] & 0xFF) == 1;
    }
}
