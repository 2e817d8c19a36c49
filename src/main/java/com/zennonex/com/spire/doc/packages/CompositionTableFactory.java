/*
 * Each call returns a new, unshared table; neither method caches what it makes.
 */
package com.zennonex.com.spire.doc.packages;

/**
 * Makes the composition tables.
 */
public class CompositionTableFactory {
    public CompositionTable createCompositionTable() {
        return new CompositionTable();
    }

    public SequenceCompositionTable createSequenceCompositionTable() {
        return new SequenceCompositionTable();
    }
}
