package com.zennonex.com.spire.doc.packages;

/** An engine that takes data in pieces and then processes a final value (such as a signature). */
public interface EncodingEngine {

    /**
     * configure comes first, then any number of update calls, and then finish.
     */
    void configure(boolean forEncoding, OutputContext context) throws ProcessingException;

    void update(byte[] data, int offset, int count);

    /** Ends the data; true when {@code value} matches what the engine computed. */
    boolean finish(byte[] value);
}
