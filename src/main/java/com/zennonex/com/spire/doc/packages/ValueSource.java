package com.zennonex.com.spire.doc.packages;

/** Gives a text value in a context. */
public interface ValueSource {

    /** The value as text in the context. */
    String getValue(LookupKey key);

    /** Whether the value is known before any context is given. */
    boolean isPrepared();
}
