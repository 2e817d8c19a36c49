package com.zennonex.com.spire.doc.packages;

/** Hands out writers for requests. */
public interface WriterProvider {

    /**
     * A failure to create a writer is reported as a ProcessingException.
     */
    RequestWriter createWriter(WriteRequest request) throws ProcessingException;

    /** Whether the writers work from a source. */
    boolean isStreamed();

    /** The source the writers work from, or null. */
    WriterSource getSource();
}
