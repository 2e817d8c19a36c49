package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The operations of a content stream, in order. */
public class sprene implements Iterable<sprbap> {
    /**
     * Operations are kept in the order they were added, and iteration follows that order.
     */
    private final List<sprbap> operations = new ArrayList<>();

    /** Adds an operation. */
    public void add(sprbap operation) {
        operations.add(operation);
    }

    @Override
    public Iterator<sprbap> iterator() {
        // This is the list's own iterator: adding during iteration throws
        // ConcurrentModificationException.
        return operations.iterator();
    }

    /** Removes all operations. */
    public void spr__132() {
        operations.clear();
    }
}
