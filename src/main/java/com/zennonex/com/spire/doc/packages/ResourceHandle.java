package com.zennonex.com.spire.doc.packages;

import java.io.FilterInputStream;
import java.io.InputStream;

/** An open resource bundled with the code; closing it closes its stream. */
public class ResourceHandle extends FilterInputStream {

    public ResourceHandle(InputStream in) {
        // Reads and close pass through to the wrapped stream.
        super(in);
    }
}
