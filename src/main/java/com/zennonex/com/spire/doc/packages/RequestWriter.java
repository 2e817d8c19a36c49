package com.zennonex.com.spire.doc.packages;

import java.io.OutputStream;

/** Takes data through its output stream, then checks or completes it with {@link #process}. */
public interface RequestWriter {

    /**
     * Write all the data through the output stream before this call.
     */
    boolean process(byte[] data);

    WriteRequest getRequest();

    OutputStream getOutputStream();
}
