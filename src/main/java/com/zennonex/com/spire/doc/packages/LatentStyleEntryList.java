package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The latent style entries of a document, in order.
 */
public class LatentStyleEntryList {
    /**
     * Keeps insertion order, with no check for null or repeated style ids.
     */
    private final List<LatentStyleEntry> entries = new ArrayList<>();

    public void add(LatentStyleEntry entry) {
        entries.add(entry);
    }

    public void clear() {
        entries.clear();
    }

    public int size() {
        return entries.size();
    }

    public LatentStyleEntry get(int index) {
        return entries.get(index);
    }

    /** A copy of the list holding copies of its entries. */
    public LatentStyleEntryList deepCopy() {
        // Entries are copied, so later changes to one list never reach the other.
        LatentStyleEntryList result = new LatentStyleEntryList();
        for (LatentStyleEntry entry : entries) {
            result.add(entry.copy());
        }
        return result;
    }
}
