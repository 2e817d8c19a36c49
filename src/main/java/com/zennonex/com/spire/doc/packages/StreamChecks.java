package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/** Checks on parsed extension data. */
public final class StreamChecks {

    private StreamChecks() {
    }

    /** Fails with decode_error if the stream holds bytes that were not read. */
    public static void ensureConsumed(ByteArrayInputStream stream) throws IOException {
        // Even one unread byte fails the check; a fully read stream passes.
        if (stream.available() > 0) {
            throw new AlertException((short) 50);
        }
    }
}
