package com.zennonex.com.spire.doc.packages;

/** Thrown when an input or output buffer is too short for the data. */
public class DataLengthException extends org.bouncycastle.crypto.DataLengthException {

    /**
     * It extends the BouncyCastle exception, so handlers for that type catch this one too.
     */
    public DataLengthException() {
    }

    public DataLengthException(String message) {
        super(message);
    }
}
