package com.zennonex.com.spire.doc.packages;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/** Hands out ids: increasing numbers, and random unique ids. */
public final class IdGenerator {

    private static final IdGenerator INSTANCE = new IdGenerator();
    /**
     * One sequence for all callers of next(), separate from the instance counter.
     */
    private static final AtomicInteger SHARED = new AtomicInteger();

    private final AtomicInteger counter = new AtomicInteger();

    private IdGenerator() {
    }

    public static IdGenerator getInstance() {
        return INSTANCE;
    }

    /** The next number of this generator, starting at 1. */
    public int nextId() {
        // Atomic, so concurrent callers never get the same number; past Integer.MAX_VALUE it wraps
        // to negative values.
        return counter.incrementAndGet();
    }

    /** The next number of the shared sequence, starting at 1. */
    public static int next() {
        return SHARED.incrementAndGet();
    }

    /** A new random unique id. */
    public static UUID newId() {
        return UUID.randomUUID();
    }
}
